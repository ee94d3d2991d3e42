package com.elletra.util.builder;

import java.util.HashMap;

/**
 * A builder whose result is read from the map that get() returns.
 */
public interface CommonBuilder
{
    public HashMap<String, Object> get();
}
