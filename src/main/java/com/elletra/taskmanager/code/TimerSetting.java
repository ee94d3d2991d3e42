/*
 * Keys for the string-keyed maps that the builders fill and that the executor and connector read.
 */
package com.elletra.taskmanager.code;

public enum TimerSetting
{
    CRON_TIMER("cron_timer"),
    
    JOB_DETAIL("job"),
    
    TRIGGER("trigger"),
    
    SCHEDULER("scheduler");
    
    private final String divisor;
    
    private TimerSetting(final String divisor)
    {
        this.divisor = divisor;
    }
    
    public String divisor()
    {
        return this.divisor;
    }
}
