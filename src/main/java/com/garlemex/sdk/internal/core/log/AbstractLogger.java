/*
 * Abstract base class with no members, extended by DefaultLogger and held by LoggerHolder.
 */
package com.garlemex.sdk.internal.core.log;

public abstract class AbstractLogger {
}
