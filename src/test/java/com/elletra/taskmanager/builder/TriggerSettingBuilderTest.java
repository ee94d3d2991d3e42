/*
 * Checks that a built TriggerSettingBuilder holds a CronTrigger and a JobDetail in its map, and
 * that a malformed expression makes building fail.
 */
package com.elletra.taskmanager.builder;

import static org.junit.Assert.assertEquals;

import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.taskmanager.jobtemplate.RecordingJob;

import java.util.HashMap;

import org.junit.After;
import org.junit.Test;
import org.quartz.CronTrigger;
import org.quartz.JobDetail;

public class TriggerSettingBuilderTest
{
    /**
     * RecordingJob.triggerSettingBuilder takes the default-named scheduler from a new factory, so
     * each test shuts it down before the next one builds.
     */
    @After
    public void shutdown() throws Exception
    {
        RecordingJob.shutdown();
    }
    
    @Test
    public void holdsTriggerOnTheExpressionAndJobDetailOfTheJobClass() throws Exception
    {
        final HashMap<String, Object> triggerSetMap = RecordingJob.triggerSettingBuilder(
                new CronTimerFullBuilder.Builder().setFullLineConFormat("0 0 12 * * ?").build())
                .get();
        assertEquals("0 0 12 * * ?", ((CronTrigger) triggerSetMap.get(TimerSetting.TRIGGER
                .divisor())).getCronExpression());
        // The JobDetail carries the class of the instance passed to setJob.
        assertEquals(RecordingJob.class, ((JobDetail) triggerSetMap.get(TimerSetting.JOB_DETAIL
                .divisor())).getJobClass());
    }
    
    /**
     * "every day" is no cron expression, and the failure is expected as an unchecked exception
     * while triggerSettingBuilder builds.
     */
    @Test(expected = RuntimeException.class)
    public void refusesAnInvalidExpression() throws Exception
    {
        RecordingJob.triggerSettingBuilder(new CronTimerFullBuilder.Builder().setFullLineConFormat(
                "every day").build());
    }
}
