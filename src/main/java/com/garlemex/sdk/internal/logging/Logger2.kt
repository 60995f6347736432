/*
 * Static logging entry point that forwards each call to the LogSink held in logger. logMessage
 * sends its text with a null tag.
 */
package com.garlemex.sdk.internal.logging

internal object Logger2 {
    /**
     * Sink that discards everything; it is the initial value of logger.
     */
    private val NO_OP = object : LogSink {
        override fun logWithTag(
            tag: String?,
            message: String
        ) {
        }

        override fun logThrowable(throwable: Throwable) {
        }
    }

    private var logger: LogSink = NO_OP

    fun logTagged(tag: String?, message: String) {
        logger.logWithTag(tag, message)
    }

    @JvmStatic fun logThrowable(throwable: Throwable) {
        logger.logThrowable(throwable)
    }

    @JvmStatic fun logMessage(message: String) {
        logger.logWithTag(null, message)
    }
}
