package com.elletra.util.task;

import com.elletra.util.builder.CommonBuilder;

/**
 * Hands the settings of a builder on to the task system that runs them.
 */
public interface TaskConnector
{
    public Object call(final CommonBuilder commonBuilder) throws Exception;
}
