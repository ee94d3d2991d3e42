/*
 * Stores a complete cron expression, given as one string, under the CRON_TIMER key of a static map
 * shared by all instances; each build replaces the previous entry, get returns that map, and set
 * passes it to a callback, as in CronTimerArgsBuilder.
 */
package com.elletra.taskmanager.builder;

import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.util.builder.CommonBuilder;

import java.util.HashMap;
import java.util.function.BiConsumer;

public class CronTimerFullBuilder implements CommonBuilder
{
    private static final HashMap<String, Object> timerFormatMap = new HashMap<String, Object>();
    
    public static class Builder
    {
        private String fullLineConFormat;
        
        public Builder setFullLineConFormat(final String fullLineConFormat)
        {
            this.fullLineConFormat = fullLineConFormat;
            return this;
        }
        
        public CronTimerFullBuilder build()
        {
            return new CronTimerFullBuilder(this);
        }
    }
    
    private CronTimerFullBuilder(final Builder builder)
    {
        // The string is stored without being parsed, and an unset value is stored as null.
        CronTimerFullBuilder.timerFormatMap.put(TimerSetting.CRON_TIMER.divisor(),
                builder.fullLineConFormat);
    }
    
    public void set(final BiConsumer<HashMap<String, Object>, Object> function, final Object param)
    {
        function.accept(CronTimerFullBuilder.timerFormatMap, param);
    }
    
    @Override
    public HashMap<String, Object> get()
    {
        return CronTimerFullBuilder.timerFormatMap;
    }
    
}
