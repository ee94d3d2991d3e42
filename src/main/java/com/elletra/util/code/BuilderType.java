package com.elletra.util.code;

/**
 * Keys under which a WINGSCommonProvider holds its builders.
 */
public enum BuilderType
{
    TASKBUILDER;
}
