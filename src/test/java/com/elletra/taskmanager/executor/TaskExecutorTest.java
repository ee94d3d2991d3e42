/*
 * Checks that TaskExecutor.execute finds the TriggerSettingBuilder registered under TASKBUILDER,
 * starts that builder's scheduler, and returns it. The job must then run one full cycle.
 */
package com.elletra.taskmanager.executor;

import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;

import com.elletra.taskmanager.builder.CronTimerArgsBuilder;
import com.elletra.taskmanager.builder.TriggerSettingBuilder;
import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.taskmanager.jobtemplate.RecordingJob;
import com.elletra.util.code.BuilderType;
import com.elletra.util.provider.WINGSCommonProvider;

import org.junit.After;
import org.junit.Test;
import org.quartz.Scheduler;

public class TaskExecutorTest
{
    @After
    public void shutdown() throws Exception
    {
        RecordingJob.shutdown();
    }
    
    @Test
    public void startsTheBuildersSchedulerAndFiresTheJob() throws Exception
    {
        final TriggerSettingBuilder triggerSettingBuilder = RecordingJob.triggerSettingBuilder(
                new CronTimerArgsBuilder.Builder().setFirstOrder("0/1").setSixthOrder("?").build());
        final WINGSCommonProvider provider = new WINGSCommonProvider();
        // The executor looks the builder up by this key, so registering it under another key would
        // leave nothing to run.
        provider.setBuilder(BuilderType.TASKBUILDER, triggerSettingBuilder);
        
        final Scheduler scheduler = new TaskExecutor().execute(provider);
        
        // assertSame requires the returned scheduler to be the very instance stored in the
        // builder's map, not an equal one.
        assertSame(triggerSettingBuilder.get().get(TimerSetting.SCHEDULER.divisor()), scheduler);
        assertTrue(scheduler.isStarted());
        RecordingJob.assertRuns();
    }
}
