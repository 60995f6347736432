/*
 * Holds the process-wide LogSink, which is a NoOpLogSink by default. Only this object can replace
 * it.
 */
package com.garlemex.sdk.internal.core.util

object LogSinkProvider {
    var sink: LogSink = NoOpLogSink()
        private set
}
