/*
 * Turns OkHttp WebSocket callbacks into SocketEvent values and publishes them on a shared flow.
 * Collecting observe() creates the coroutine scope that the callbacks launch into, so callbacks do
 * nothing before collection starts or after it completes. Every callback except onMessage also
 * passes this listener to ReliveSocketUtils.onConnectionStateChanged after emitting its event.
 */
package com.garlemex.sdk.internal.relive.websocket

import com.garlemex.sdk.internal.relive.util.ReliveSocketUtils
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancel
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.flow.onStart
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener

class SocketEventListener(
    private val dispatcher: CoroutineDispatcher,
) : WebSocketListener() {

    /**
     * There is no replay or buffer, so emit suspends until current collectors take the event, and
     * an event emitted with no collector is lost.
     */
    private val events: MutableSharedFlow<SocketEvent> = MutableSharedFlow()
    private var scope: CoroutineScope? = null

    // The scope lives only while the flow is being collected; events arriving outside of it are dropped.
    fun observe(): Flow<SocketEvent> = events
        .asSharedFlow()
        .onStart {
            // If a scope already exists, a later collector shares it instead of creating its own.
            if (scope == null) {
                scope = CoroutineScope(SupervisorJob() + dispatcher)
            }
        }
        .onCompletion {
            scope?.cancel()
            scope = null
        }

    override fun onOpen(webSocket: WebSocket, response: Response) {
        // UNDISPATCHED makes the emit begin at once on OkHttp's callback thread, up to its first
        // suspension, instead of waiting for the dispatcher.
        scope?.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(SocketEvent.OnConnectionOpened(webSocket))
            ReliveSocketUtils.onConnectionStateChanged(this@SocketEventListener)
        }
    }

    /**
     * Messages are only emitted, and connection state is not reported.
     */
    override fun onMessage(webSocket: WebSocket, text: String) {
        scope?.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(SocketEvent.OnMessageReceived(text))
        }
    }

    override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
        scope?.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(SocketEvent.OnConnectionClosing(reason))
            ReliveSocketUtils.onConnectionStateChanged(this@SocketEventListener)
        }
    }

    override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
        scope?.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(SocketEvent.OnConnectionClosed(reason))
            ReliveSocketUtils.onConnectionStateChanged(this@SocketEventListener)
        }
    }

    override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
        scope?.launch(start = CoroutineStart.UNDISPATCHED) {
            events.emit(SocketEvent.OnConnectionFailed(t.message))
            ReliveSocketUtils.onConnectionStateChanged(this@SocketEventListener)
            t.message
        }
    }
}
