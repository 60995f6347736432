/*
 * LogSink that discards every entry without invoking the message lambda; LogSinkProvider uses it
 * by default.
 */
package com.garlemex.sdk.internal.core.util

import deezer.kustomexport.KustomExport

@KustomExport
class NoOpLogSink : LogSink {
    override fun log(level: LogLevel, tag: String, message: () -> String, throwable: Throwable?) {
        // no-op
    }
}
