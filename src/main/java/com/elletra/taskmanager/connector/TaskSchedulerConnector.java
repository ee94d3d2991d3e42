package com.elletra.taskmanager.connector;

import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.util.builder.CommonBuilder;
import com.elletra.util.task.TaskConnector;

import java.util.HashMap;

import org.quartz.Job;
import org.quartz.JobBuilder;
import org.quartz.JobDetail;
import org.quartz.Scheduler;
import org.quartz.Trigger;

public class TaskSchedulerConnector implements TaskConnector
{
    private Scheduler scheduler;
    
    /**
     * Reads the scheduler and trigger from the builder map, starts the scheduler, then schedules
     * the job. It always returns null.
     */
    public Object call(final CommonBuilder commonBuilder) throws Exception
    {
        final HashMap<String, Object> taskBuilderMap = commonBuilder.get();
        this.scheduler = (Scheduler) taskBuilderMap.get(TimerSetting.SCHEDULER.divisor());
        
        this.scheduler.start();
        
        // The job class is taken from the object stored under JOB_DETAIL, which must be a Job for
        // this cast.
        final JobDetail jobDetail = JobBuilder.newJob(
                ((Job) taskBuilderMap.get(TimerSetting.JOB_DETAIL.divisor())).getClass()).build();
        
        this.scheduler.scheduleJob(jobDetail, (Trigger) taskBuilderMap.get(TimerSetting.TRIGGER
                .divisor()));
        
        return null;
    }
}
