/*
 * Builds a cron expression, either from the first argument or from the seconds and day-of-week
 * fields, and prints it. It then wraps that expression and a PrintJob in a TriggerSettingBuilder,
 * registers the builder under TASKBUILDER in a WINGSCommonProvider, and hands the provider to
 * TaskExecutor. The main thread waits while the scheduler's threads fire the job, and the finally
 * block stops the scheduler through the same factory.
 */
import com.elletra.taskmanager.builder.CronTimerArgsBuilder;
import com.elletra.taskmanager.builder.CronTimerFullBuilder;
import com.elletra.taskmanager.builder.TriggerSettingBuilder;
import com.elletra.taskmanager.code.TimerSetting;
import com.elletra.taskmanager.executor.TaskExecutor;
import com.elletra.taskmanager.jobtemplate.BaseJob;
import com.elletra.util.builder.CommonBuilder;
import com.elletra.util.code.BuilderType;
import com.elletra.util.provider.WINGSCommonProvider;

import org.quartz.JobExecutionContext;
import org.quartz.impl.StdSchedulerFactory;

/**
 * Example caller: runs PrintJob every two seconds, or on the cron expression given as the
 * argument, for seven seconds, then shuts the scheduler down.
 */
public class Example
{
    public static void main(final String[] args) throws Exception
    {
        // With no argument only the seconds and sixth fields are set; as CronTimerBuilderTest
        // shows, the unset fields become "*", giving "0/2 * * * * ?".
        final CommonBuilder cronTimeBuilder = args.length > 0
                ? new CronTimerFullBuilder.Builder().setFullLineConFormat(args[0]).build()
                : new CronTimerArgsBuilder.Builder().setFirstOrder("0/2").setSixthOrder("?").build();
        // Both builders store the expression in their map under TimerSetting.CRON_TIMER.divisor().
        System.out.println("cron expression: "
                + cronTimeBuilder.get().get(TimerSetting.CRON_TIMER.divisor()));
        
        // The builder takes the scheduler from the factory, so it is shut down even if build throws.
        final StdSchedulerFactory schedulerFactory = new StdSchedulerFactory();
        try
        {
            final TriggerSettingBuilder triggerSettingBuilder = new TriggerSettingBuilder.Builder()
                    .setSchedulerFactory(schedulerFactory).setJob(new PrintJob())
                    .setCronTime(cronTimeBuilder).build();
            final WINGSCommonProvider provider = new WINGSCommonProvider();
            provider.setBuilder(BuilderType.TASKBUILDER, triggerSettingBuilder);
            
            // The scheduler that execute returns is not kept; the finally block reaches it again
            // through the factory.
            new TaskExecutor().execute(provider);
            // At seconds 0, 2, 4 and so on, seven seconds of waiting cover three or four runs of
            // PrintJob.
            Thread.sleep(7000);
        }
        finally
        {
            // The true argument makes shutdown wait for a running job to finish before main
            // returns.
            schedulerFactory.getScheduler().shutdown(true);
        }
    }
    
    /**
     * BaseJobTest shows that when beforeExecute throws, doExecute and afterExecute are skipped and
     * errorExecute gets the cause, or the exception itself when it has none.
     */
    public static class PrintJob extends BaseJob
    {
        protected void beforeExecute(final JobExecutionContext context)
        {
            System.out.println("before: fired at " + context.getFireTime());
        }
        
        protected void doExecute(final JobExecutionContext context)
        {
            System.out.println("do");
        }
        
        protected void afterExecute(final JobExecutionContext context)
        {
            System.out.println("after");
        }
        
        protected void errorExecute(final Throwable throwable)
        {
            System.out.println("error: " + throwable);
        }
    }
}
