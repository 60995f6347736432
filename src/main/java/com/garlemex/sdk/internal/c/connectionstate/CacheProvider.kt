package com.garlemex.sdk.internal.c.connectionstate

import kotlinx.coroutines.flow.StateFlow

/**
 * Holds the live connection state (connected while signed in and the gate is open).
 */
internal interface CacheProvider {
    fun stateFlow(): StateFlow<ConnectionState>
}
