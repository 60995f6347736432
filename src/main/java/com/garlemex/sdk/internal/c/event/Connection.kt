package com.garlemex.sdk.internal.c.event

import kotlinx.coroutines.flow.Flow

/** A live socket connection: its events, and connect / disconnect / send. */
interface Connection {
    val eventFlow: Flow<Event2>

    fun connect()

    fun disconnect()

    fun send(message: String)
}
