/*
 * Schedules a job from a map filled by TriggerSettingBuilder. It reads the scheduler and starts
 * it, then builds a fresh JobDetail from the stored detail's job class and schedules it with the
 * stored trigger. The scheduler is kept in a field that each call replaces, and the method always
 * returns null.
 */
package com.elletra.taskmanager.connector;

import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.util.builder.CommonBuilder;
import com.elletra.util.task.TaskConnector;

import java.util.HashMap;

import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.Trigger;

public class TaskSchedulerConnector implements TaskConnector
{
    private Scheduler scheduler;
    
    public Object call(final CommonBuilder commonBuilder) throws Exception
    {
        final HashMap<String, Object> taskBuilderMap = commonBuilder.get();
        this.scheduler = (Scheduler) taskBuilderMap.get(TimerSetting.SCHEDULER.divisor());
        
        this.scheduler.start();
        
        // The job class is taken from the JobDetail stored under JOB_DETAIL.
        final JobDetail jobDetail = JobBuilder.newJob(
                ((JobDetail) taskBuilderMap.get(TimerSetting.JOB_DETAIL.divisor())).getJobClass())
                .build();
        
        this.scheduler.scheduleJob(jobDetail, (Trigger) taskBuilderMap.get(TimerSetting.TRIGGER
                .divisor()));
        
        return null;
    }
}
