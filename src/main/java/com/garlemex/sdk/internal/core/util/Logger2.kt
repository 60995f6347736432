/*
 * Tagged logger. info and debug call the companion log, which passes the level, tag, lazy message
 * and throwable to LogSinkProvider.sink.
 */
package com.garlemex.sdk.internal.core.util

import deezer.kustomexport.KustomExport

@KustomExport
class Logger2 (
    private val tag: String,
) {
    companion object {
        private var sink: LogSink = NoOpLogSink()

        fun log(
            level: LogLevel,
            tag: String,
            message: () -> String,
            throwable: Throwable? = null,
        ) {
            // Goes through the shared provider rather than a per-instance sink, so every Logger2
            // writes to the same destination.
            LogSinkProvider.sink.log(level, tag, message, throwable)
        }
    }

    fun info(message: () -> String) = Logger2.log(LogLevel.INFO, tag, message)

    fun debug(message: () -> String) = Logger2.log(LogLevel.DEBUG, tag, message)
}
