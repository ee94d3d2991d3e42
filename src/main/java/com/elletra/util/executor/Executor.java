package com.elletra.util.executor;

import com.elletra.util.provider.WINGSCommonProvider;

/**
 * Runs the work that the builders of a WINGSCommonProvider describe and returns its result.
 */
public interface Executor<T>
{
    public T execute(final WINGSCommonProvider commonProvider) throws Exception;
}
