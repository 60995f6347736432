/*
 * Holds a private static AbstractLogger that is set to a new DefaultLogger when the class loads.
 */
package com.garlemex.sdk.internal.core.log;

public class LoggerHolder {
    private static AbstractLogger logger = new DefaultLogger();
}
