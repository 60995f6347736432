package com.garlemex.sdk.internal.c.channel

import com.garlemex.sdk.internal.c.cache.ActiveState
import com.garlemex.sdk.internal.c.connectionstate.CacheProvider
import com.garlemex.sdk.internal.c.cache.CachedConnectionProvider
import com.garlemex.sdk.internal.c.cache.NullConnectionProvider
import com.garlemex.sdk.internal.c.connectionstate.ConnectionState
import com.garlemex.sdk.internal.c.event.Connection
import com.garlemex.sdk.internal.c.event.ConnectionOptions
import com.garlemex.sdk.internal.c.event.Event2
import com.garlemex.sdk.internal.c.messaging.ConnectionCallbacks
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.launch

internal class SessionImpl(
    cacheProvider: CacheProvider,
    private val idPrefix: String,
    private val loaderFactory: ConnectionOptions,
    private val config: ConnectionCallbacks,
    dispatcher: CoroutineDispatcher
) : PlayerSource {

    // Scope for the connection state and connection event collectors
    private val scope = CoroutineScope(SupervisorJob() + dispatcher)

    // Mutable state of the current session
    private val stateFlow = MutableStateFlow<ActiveState>(NullConnectionProvider)

    // Connection of the current session
    private var currentLoader: Connection? = null

    // Public flow exposed to observers
    override val state: StateFlow<ActiveState>
        get() = stateFlow.asStateFlow()

    /**
     * collectLatest cancels the running block on every new connection state. That cancellation is
     * what stops loadSession's event collection, which otherwise suspends as long as the events
     * flow lasts.
     */
    init {
        // Observe connection state changes and open or clear the session accordingly
        scope.launch {
            cacheProvider
                .stateFlow()
                .collectLatest { connectionState ->
                    when (connectionState) {
                        is ConnectionState.Connected -> loadSession(connectionState)
                        ConnectionState.Disconnected -> clearSession()
                    }
                }
        }
    }

    /**
     * Maps connection events to session states.
     */
    private suspend fun handleEvent(
        connected: ConnectionState.Connected,
        connection: Connection,
        event: Event2
    ) {
        // Only Opened produces a CachedConnectionProvider for the user. Closed and
        // OnConnectionFailed both fall back to the empty state.
        when (event) {
            is Event2.Opened -> stateFlow.emit(
                CachedConnectionProvider(
                    baseUrl = connected.userId,
                    config = connection,
                    callbacks = config
                )
            )

            // Messages are read by the session's channels, not here.
            is Event2.OnMessageReceived -> Unit

            is Event2.Closed,
            is Event2.OnConnectionFailed -> emitNull()

        }
    }

    /**
     * Replaces the current connection with a new one for the connected user and follows its events.
     */
    private suspend fun loadSession(connected: ConnectionState.Connected) {
        // The previous connection is closed and its state released before the replacement is
        // created, so an old connection never keeps running beside the new one.
        currentLoader?.disconnect()
        stateFlow.value.clear()
        // The connection id is idPrefix followed directly by the token, e.g. prefix "p-" and token
        // "42" give "p-42".
        val connection: Connection = loaderFactory.connect(
            "$idPrefix${connected.reliveToken}"
        )
        currentLoader = connection

        // Opening in onStart means events sent right after open reach this collector, not a flow
        // with no subscriber yet.
        connection
            .eventFlow
            .onStart { connection.connect() } // Open once collecting starts
            .collectLatest { event ->
                handleEvent(connected, connection, event)
            }
    }

    /**
     * Clears session.
     */
    private suspend fun clearSession() {
        currentLoader?.disconnect()
        // The current state is released before it is replaced, so its resources are freed before
        // observers see the empty state.
        stateFlow.value.clear()
        stateFlow.emit(NullConnectionProvider)
    }

    /**
     * Emits the empty session state.
     */
    private suspend fun emitNull() {
        stateFlow.emit(NullConnectionProvider)
    }
}
