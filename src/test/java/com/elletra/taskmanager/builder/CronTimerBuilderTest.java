/*
 * Checks how CronTimerArgsBuilder turns its seven settable fields into one space-separated
 * expression, and that CronTimerFullBuilder stores a whole line unchanged. Both builders store the
 * expression under the same CRON_TIMER key.
 */
package com.elletra.taskmanager.builder;

import static org.junit.Assert.assertEquals;

import com.elletra.taskmanager.code.TimerSetting;

import org.junit.Test;

public class CronTimerBuilderTest
{
    @Test
    public void argsBuilderJoinsFieldsInQuartzOrder()
    {
        // Each setter fills one position in order; the seventh, the year, is the only optional
        // position.
        final CronTimerArgsBuilder builder = new CronTimerArgsBuilder.Builder().setFirstOrder("1")
                .setSecondOrder("2").setThirdOrder("3").setFourthOrder("4").setFifthOrder("5")
                .setSixthOrder("?").setSeventhOrder("2030").build();
        assertEquals("1 2 3 4 5 ? 2030", builder.get().get(TimerSetting.CRON_TIMER.divisor()));
    }
    
    @Test
    public void argsBuilderFillsUnsetFieldsWithStarAndLeavesOutUnsetYear()
    {
        final CronTimerArgsBuilder builder = new CronTimerArgsBuilder.Builder().setFirstOrder("0")
                .setSecondOrder("30").setThirdOrder("9").setSixthOrder("?").build();
        // The unset fourth and fifth fields become "*", and the unset year is dropped instead of
        // filled, which leaves six fields.
        assertEquals("0 30 9 * * ?", builder.get().get(TimerSetting.CRON_TIMER.divisor()));
    }
    
    @Test
    public void argsBuilderLeavesTheUnsetDayFieldUnspecified()
    {
        // Quartz needs "?" in either day-of-month or day-of-week: with nothing set the sixth field
        // gets it, and once the sixth holds MON, the unset fourth gets "?" instead of "*".
        assertEquals("* * * * * ?", new CronTimerArgsBuilder.Builder().build().get()
                .get(TimerSetting.CRON_TIMER.divisor()));
        assertEquals("* * * ? * MON", new CronTimerArgsBuilder.Builder().setSixthOrder("MON").build()
                .get().get(TimerSetting.CRON_TIMER.divisor()));
    }
    
    @Test
    public void fullBuilderKeepsTheExpressionUnchanged()
    {
        final CronTimerFullBuilder builder = new CronTimerFullBuilder.Builder()
                .setFullLineConFormat("0 15 10 ? * MON-FRI").build();
        assertEquals("0 15 10 ? * MON-FRI", builder.get().get(TimerSetting.CRON_TIMER.divisor()));
    }
}
