/*
 * Builds a Quartz-style cron expression from up to seven fields set on the nested builder, fills
 * unset fields with defaults, and stores the result under the CRON_TIMER key in a map. The map is
 * static, so every instance reads and writes the same one, and each build replaces the expression
 * stored before it. TriggerSettingBuilder reads the expression through get, and set lets a caller
 * change the map through a callback.
 */
package com.elletra.taskmanager.builder;

import com.elletra.taskmanager.code.CronSetting;
import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.util.builder.CommonBuilder;

import java.util.HashMap;
import java.util.function.BiConsumer;

public class CronTimerArgsBuilder implements CommonBuilder
{
    /**
     * Shared by all instances of this class, it holds at most one cron entry, which each build
     * replaces.
     */
    private static final HashMap<String, Object> timerFormatMap = new HashMap<String, Object>();
    
    /**
     * Each setter fills the cron field at its position: first is seconds, then minutes, hours, day
     * of month, month, weekday and year. Values go into the expression unchanged.
     */
    public static class Builder
    {
        private String second;
        
        private String minute;
        
        private String hour;
        
        private String month;
        
        private String weekday;
        
        private String year;
        
        private String dayOfmonth;
        
        public Builder setFirstOrder(final String second)
        {
            this.second = second;
            return this;
        }
        
        public Builder setSecondOrder(final String minute)
        {
            this.minute = minute;
            return this;
        }
        
        public Builder setThirdOrder(final String hour)
        {
            this.hour = hour;
            return this;
        }
        
        public Builder setFourthOrder(final String dayOfmonth)
        {
            this.dayOfmonth = dayOfmonth;
            return this;
        }
        
        public Builder setFifthOrder(final String month)
        {
            this.month = month;
            return this;
        }
        
        public Builder setSixthOrder(final String weekday)
        {
            this.weekday = weekday;
            return this;
        }
        
        public Builder setSeventhOrder(final String year)
        {
            this.year = year;
            return this;
        }
        
        public CronTimerArgsBuilder build()
        {
            return new CronTimerArgsBuilder(this);
        }
    }
    
    private CronTimerArgsBuilder(final Builder builder)
    {
        // Unset fields default to "*", except that an unset day of month or weekday is "?" when the
        // other of the two is not "?". Year has no default and is left out of the expression when
        // null.
        final String second = builder.second == null ? CronSetting.EVERY_DIVISOR.divisor()
                : builder.second;
        final String minute = builder.minute == null ? CronSetting.EVERY_DIVISOR.divisor()
                : builder.minute;
        final String hour = builder.hour == null ? CronSetting.EVERY_DIVISOR.divisor() : builder.hour;
        final String month = builder.month == null ? CronSetting.EVERY_DIVISOR.divisor() : builder.month;
        // With only weekday set to MON, day of month becomes ?, which gives * * * ? * MON; with
        // neither day field set, it becomes *.
        final String dayOfmonth = builder.dayOfmonth == null
                ? builder.weekday == null
                        || builder.weekday.equals(CronSetting.NO_SPEC_DIVISOR.divisor())
                                ? CronSetting.EVERY_DIVISOR.divisor()
                                : CronSetting.NO_SPEC_DIVISOR.divisor()
                : builder.dayOfmonth;
        // Decided after day of month. With nothing set, day of month is *, so weekday becomes ?
        // and the result is * * * * * ?. With day of month set to ? and no weekday, weekday
        // becomes *.
        final String weekday = builder.weekday == null
                ? dayOfmonth.equals(CronSetting.NO_SPEC_DIVISOR.divisor())
                        ? CronSetting.EVERY_DIVISOR.divisor()
                        : CronSetting.NO_SPEC_DIVISOR.divisor()
                : builder.weekday;
        final String year = builder.year;
        
        final StringBuilder cronStringBuilder = new StringBuilder();
        
        cronStringBuilder.append(second);
        cronStringBuilder.append(" ");
        cronStringBuilder.append(minute);
        cronStringBuilder.append(" ");
        cronStringBuilder.append(hour);
        cronStringBuilder.append(" ");
        cronStringBuilder.append(dayOfmonth);
        cronStringBuilder.append(" ");
        cronStringBuilder.append(month);
        cronStringBuilder.append(" ");
        cronStringBuilder.append(weekday);
        
        // Without a year the expression has six space-separated fields; with one, it has seven.
        if (year != null)
        {
            cronStringBuilder.append(" ");
            cronStringBuilder.append(year);
        }
        
        // Overwrites any expression left by an earlier build, including one from another instance.
        timerFormatMap.put(TimerSetting.CRON_TIMER.divisor(), cronStringBuilder.toString());
    }
    
    public void set(final BiConsumer<HashMap<String, Object>, Object> function, final Object param)
    {
        // The callback gets the shared map itself, so anything it adds, changes or removes is seen
        // by get and by TriggerSettingBuilder.
        function.accept(CronTimerArgsBuilder.timerFormatMap, param);
    }
    
    @Override
    public HashMap<String, Object> get()
    {
        // Returns the live static map rather than a copy, so a caller's changes reach every
        // instance.
        return CronTimerArgsBuilder.timerFormatMap;
    }
    
}
