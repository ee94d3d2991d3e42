package com.elletra.taskmanager.jobtemplate;

import static org.junit.Assert.assertEquals;

import com.elletra.taskmanager.builder.TriggerSettingBuilder;
import com.elletra.util.builder.CommonBuilder;

import java.util.concurrent.BlockingQueue;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;

import org.quartz.JobExecutionContext;
import org.quartz.SchedulerException;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Test job that puts the name of each step it runs into a queue, with the helpers that schedule it.
 */
public class RecordingJob extends BaseJob
{
    public static final BlockingQueue<String> STEPS = new LinkedBlockingQueue<String>();
    
    public static TriggerSettingBuilder triggerSettingBuilder(final CommonBuilder cronTimeBuilder)
            throws Exception
    {
        RecordingJob.STEPS.clear();
        return new TriggerSettingBuilder.Builder().setSchedulerFactory(new StdSchedulerFactory())
                .setJob(new RecordingJob()).setCronTime(cronTimeBuilder).build();
    }
    
    /**
     * Waits for one run of before, do and after, in that order.
     */
    public static void assertRuns() throws InterruptedException
    {
        for (final String step : new String[] { "before", "do", "after" })
        {
            assertEquals(step, RecordingJob.STEPS.poll(30, TimeUnit.SECONDS));
        }
    }
    
    /**
     * The factory hands out the scheduler of the same default name until it is shut down.
     */
    public static void shutdown() throws SchedulerException
    {
        new StdSchedulerFactory().getScheduler().shutdown(true);
    }
    
    protected void beforeExecute(final JobExecutionContext context)
    {
        RecordingJob.STEPS.add("before");
    }
    
    protected void doExecute(final JobExecutionContext context)
    {
        RecordingJob.STEPS.add("do");
    }
    
    protected void afterExecute(final JobExecutionContext context)
    {
        RecordingJob.STEPS.add("after");
    }
    
    protected void errorExecute(final Throwable throwable)
    {
        RecordingJob.STEPS.add("error");
    }
}
