/*
 * Schedules the job held by the builder the provider returns for TASKBUILDER, which must be a
 * TriggerSettingBuilder or the cast fails. It reads the stored job detail, trigger and scheduler,
 * schedules the pair, then starts the scheduler and returns it. Unlike TaskSchedulerConnector, it
 * uses the stored JobDetail as is and schedules before starting.
 */
package com.elletra.taskmanager.executor;

import com.elletra.taskmanager.builder.TriggerSettingBuilder;
import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.util.code.BuilderType;
import com.elletra.util.executor.Executor;
import com.elletra.util.provider.WINGSCommonProvider;

import java.util.HashMap;

import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.Trigger;

public class TaskExecutor implements Executor<Scheduler>
{
    
    @Override
    public Scheduler execute(final WINGSCommonProvider commonProvider) throws Exception
    {
        final TriggerSettingBuilder triggerBuilder = (TriggerSettingBuilder) commonProvider
                .getBuilder(BuilderType.TASKBUILDER);
        final HashMap<String, Object> triggerSetMap = triggerBuilder.get();
        
        final JobDetail jobDetail = (JobDetail) triggerSetMap.get(TimerSetting.JOB_DETAIL
                .divisor());
        
        final Scheduler scheduler = (Scheduler) triggerSetMap.get(TimerSetting.SCHEDULER.divisor());
        final Trigger trigger = (Trigger) triggerSetMap.get(TimerSetting.TRIGGER.divisor());
        // Quartz accepts scheduling before start; the trigger can only fire once start has run.
        scheduler.scheduleJob(jobDetail, trigger);
        
        scheduler.start();
        return scheduler;
    }
    
}
