package com.garlemex.sdk.internal.media.events

import com.garlemex.core.logcenter.Log

/**
 * Turns a playback event into the log that the log center sends.
 */
interface EventSender<in T> {
    fun toLog(event: T): Log
}
