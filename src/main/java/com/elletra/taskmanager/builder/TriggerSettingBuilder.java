/*
 * Turns a cron map and a job into the three Quartz objects needed to schedule it: the scheduler, a
 * cron trigger and a job detail, stored under TimerSetting keys in a map owned by each instance.
 * The nested builder gathers the inputs, and the constructor reads the cron expression through the
 * other builder's get, so that builder must be built first. TaskExecutor and
 * TaskSchedulerConnector later read this map back to schedule the job.
 */
package com.elletra.taskmanager.builder;

import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.taskmanager.jobtemplate.BaseJob;
import com.elletra.util.builder.CommonBuilder;

import java.util.HashMap;
import java.util.Properties;
import java.util.function.BiConsumer;

import org.quartz.CronScheduleBuilder;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.SchedulerException;
import org.quartz.SchedulerFactory;
import org.quartz.TriggerBuilder;

public class TriggerSettingBuilder implements CommonBuilder
{
    private final HashMap<String, Object> triggerSetMap = new HashMap<String, Object>();
    
    public static class Builder
    {
        private Scheduler scheduler;
        
        private SchedulerFactory schedulerFactory;
        
        private BaseJob job;
        
        private CommonBuilder cronTimeBuilder;
        
        public Builder setSchedulerFactory(final SchedulerFactory schedulerFactory)
                throws SchedulerException
        {
            this.schedulerFactory = schedulerFactory;
            // The factory is asked for its scheduler at once, so a SchedulerException surfaces
            // here rather than at build.
            this.scheduler = this.schedulerFactory.getScheduler();
            return this;
        }
        
        public Builder setJob(final BaseJob job)
        {
            this.job = job;
            return this;
        }
        
        public Builder setCronTime(final CommonBuilder cronTimeBuilder)
        {
            this.cronTimeBuilder = cronTimeBuilder;
            return this;
        }
        
        public TriggerSettingBuilder build() throws Exception
        {
            return new TriggerSettingBuilder(this);
        }
    }
    
    private TriggerSettingBuilder(final Builder builder) throws Exception
    {
        final HashMap<String, Object> timerMap = builder.cronTimeBuilder.get();
        final Properties quartzProperties = new Properties();
        quartzProperties.put("org.quartz.threadPool.threadCount", "1");
        
        this.triggerSetMap.put(TimerSetting.SCHEDULER.divisor(), builder.scheduler);
        
        // The trigger gets no explicit identity or start time. cronSchedule throws if the stored
        // expression does not parse, and the cast fails unless the CRON_TIMER entry is a String.
        this.triggerSetMap.put(TimerSetting.TRIGGER.divisor(),
                TriggerBuilder
                        .newTrigger()
                        .withSchedule(
                                CronScheduleBuilder.cronSchedule((String) timerMap
                                        .get(TimerSetting.CRON_TIMER.divisor()))).build());
        
        // Only the job's class is kept, not the instance passed in; Quartz creates its own
        // instance of that class for each run.
        final JobDetail jobDetail = JobBuilder.newJob(builder.job.getClass()).build();
        this.triggerSetMap.put(TimerSetting.JOB_DETAIL.divisor(), jobDetail);
    }
    
    public void set(final BiConsumer<HashMap<String, Object>, Object> function, final Object param)
    {
        function.accept(this.triggerSetMap, param);
    }
    
    @Override
    public HashMap<String, Object> get()
    {
        return this.triggerSetMap;
    }
}
