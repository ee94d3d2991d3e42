package com.elletra.taskmanager.jobtemplate;

import org.quartz.Job;
import org.quartz.JobExecutionContext;

/**
 * Template for Quartz jobs: before, do and after run in that order on each firing.
 */
public abstract class BaseJob implements Job
{
    public void execute(final JobExecutionContext context)
    {
        try
        {
            beforeExecute(context);
            doExecute(context);
            afterExecute(context);
        }
        catch (final Exception exception)
        {
            // An exception in any step skips the remaining steps. errorExecute gets its cause, or
            // the exception itself when it has none, and nothing is rethrown to Quartz.
            errorExecute(exception.getCause() != null ? exception.getCause() : exception);
        }
    }
    
    /**
     * ジョブ実行前処理を定義します。<br>
     * 
     * @param context
     */
    protected abstract void beforeExecute(final JobExecutionContext context);
    
    /**
     * ジョブ実行処理を定義します。<br>
     * 
     * @param context
     */
    protected abstract void doExecute(final JobExecutionContext context);
    
    /**
     * ジョブ実行後処理を定義します。<br>
     * 
     * @param context
     */
    protected abstract void afterExecute(final JobExecutionContext context);
    
    /**
     * ジョブ実行時エラー処理を定義します。<br>
     * 
     * @param throwable
     */
    protected abstract void errorExecute(Throwable throwable);
}
