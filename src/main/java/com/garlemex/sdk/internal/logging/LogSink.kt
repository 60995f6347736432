/*
 * Logging destination for tagged messages, where the tag may be null, and for throwables.
 */
package com.garlemex.sdk.internal.logging

internal interface LogSink {
    fun logWithTag(tag: String?, message: String)

    fun logThrowable(throwable: Throwable)
}
