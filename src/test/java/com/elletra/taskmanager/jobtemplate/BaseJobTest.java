/*
 * Checks the error path of BaseJob by running an anonymous subclass whose beforeExecute throws.
 * The test then inspects what the other steps recorded.
 */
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
    public void exceptionSkipsTheRestAndHandsItsCauseOrItselfToErrorExecute()
    {
        final IllegalStateException cause = new IllegalStateException();
        // A wrapped cause reaches errorExecute alone, with no "do" or "after" before it.
        assertEquals(Arrays.<Object> asList(cause), this.runThrowing(new RuntimeException(cause)));
        final RuntimeException plain = new RuntimeException("no cause");
        // Without a cause, errorExecute gets the thrown exception itself.
        assertEquals(Arrays.<Object> asList(plain), this.runThrowing(plain));
    }
    
    private List<Object> runThrowing(final RuntimeException exception)
    {
        // The anonymous job captures this final list, so the steps it records can be returned
        // after execute.
        final List<Object> steps = new ArrayList<Object>();
        // execute is called directly with a null context, which only the throwing step receives;
        // the test reaching the return shows that execute does not rethrow.
        new BaseJob()
        {
            protected void beforeExecute(final JobExecutionContext context)
            {
                throw exception;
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
        return steps;
    }
}
