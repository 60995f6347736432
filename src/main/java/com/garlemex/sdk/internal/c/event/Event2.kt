/*
 * Events a connection reports: a received message string, a failure with an optional message,
 * opened, and closed.
 */
package com.garlemex.sdk.internal.c.event

sealed class Event2 {
    data class OnMessageReceived(val value: String): Event2()
    data class OnConnectionFailed(private val message: String?): Event2()
    object Opened: Event2()
    object Closed: Event2()
}
