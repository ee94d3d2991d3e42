package com.elletra.taskmanager.jobtemplate;

import static org.junit.Assert.assertEquals;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import org.junit.Test;
import org.quartz.JobExecutionContext;

public class BaseJobTest
{
    @Test
    public void exceptionSkipsTheRestAndHandsItsCauseToErrorExecute()
    {
        final List<Object> steps = new ArrayList<Object>();
        final IllegalStateException cause = new IllegalStateException();
        new BaseJob()
        {
            protected void beforeExecute(final JobExecutionContext context)
            {
                throw new RuntimeException(cause);
            }
            
            protected void doExecute(final JobExecutionContext context)
            {
                steps.add("do");
            }
            
            protected void afterExecute(final JobExecutionContext context)
            {
                steps.add("after");
            }
            
            protected void errorExecute(final Throwable throwable)
            {
                steps.add(throwable);
            }
        }.execute(null);
        assertEquals(Arrays.<Object> asList(cause), steps);
    }
}
