/*
 * Checks that TaskSchedulerConnector.call starts the scheduler held in a built
 * TriggerSettingBuilder and that the job then completes one before, do and after cycle.
 */
package com.elletra.taskmanager.connector;

import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import com.elletra.taskmanager.builder.CronTimerFullBuilder;
import com.elletra.taskmanager.builder.TriggerSettingBuilder;
import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.taskmanager.jobtemplate.RecordingJob;

import org.junit.After;
import org.junit.Test;
import org.quartz.Scheduler;

public class TaskSchedulerConnectorTest
{
    @After
    public void shutdown() throws Exception
    {
        RecordingJob.shutdown();
    }
    
    @Test
    public void callStartsTheSchedulerAndFiresTheJob() throws Exception
    {
        final TriggerSettingBuilder triggerSettingBuilder = RecordingJob.triggerSettingBuilder(
                new CronTimerFullBuilder.Builder().setFullLineConFormat("0/1 * * * * ?").build());
        
        // call returns null, so the started scheduler is read back from the builder's map under
        // the SCHEDULER key.
        assertNull(new TaskSchedulerConnector().call(triggerSettingBuilder));
        
        assertTrue(((Scheduler) triggerSettingBuilder.get().get(TimerSetting.SCHEDULER.divisor()))
                .isStarted());
        // "0/1 * * * * ?" fires every second, well inside the 30-second wait for each step.
        RecordingJob.assertRuns();
    }
}
