package com.elletra.util.provider;

import com.elletra.util.builder.CommonBuilder;
import com.elletra.util.code.BuilderType;

import java.util.HashMap;

/**
 * Hands the builders that a caller registers, one for each BuilderType, on to executors.
 */
public class WINGSCommonProvider
{
    private final HashMap<BuilderType, CommonBuilder> builderMap =
            new HashMap<BuilderType, CommonBuilder>();
    
    public void setBuilder(final BuilderType builderType, final CommonBuilder commonBuilder)
    {
        this.builderMap.put(builderType, commonBuilder);
    }
    
    public CommonBuilder getBuilder(final BuilderType builderType)
    {
        return this.builderMap.get(builderType);
    }
}
