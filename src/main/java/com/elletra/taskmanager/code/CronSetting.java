package com.elletra.taskmanager.code;

/**
 * Cron expression symbols. EVERY_DIVISOR, or NO_SPEC_DIVISOR for one of the two day fields, fills
 * unset fields in CronTimerArgsBuilder.
 */
public enum CronSetting
{
    EVERY_DIVISOR("*"),
    
    NO_SPEC_DIVISOR("?"),
    
    PEREOD_DIVISOR("-"),
    
    ADD_DIVISOR(",");
    
    private final String divisor;
    
    private CronSetting(final String divisor)
    {
        this.divisor = divisor;
    }
    
    public String divisor()
    {
        return this.divisor;
    }
}
