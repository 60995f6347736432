/*
 * Destination for log entries. The message is a lambda, so a sink that drops an entry never builds
 * its text.
 */
package com.garlemex.sdk.internal.core.util

import deezer.kustomexport.KustomExport

@KustomExport
interface LogSink {
    fun log(level: LogLevel, tag: String, message: () -> String, throwable: Throwable?)
}
