/*
 * Concrete AbstractLogger that adds no members; LoggerHolder creates one as its default.
 */
package com.garlemex.sdk.internal.core.log;

public class DefaultLogger extends AbstractLogger {
}
