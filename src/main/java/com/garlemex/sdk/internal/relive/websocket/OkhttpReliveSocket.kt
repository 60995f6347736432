/*
 * Wraps an OkHttp WebSocket behind Connection and turns the socket events from the listener into
 * Event values on a shared flow. connect starts a single collector of listener.observe(). It then
 * opens a socket under a mutex, but only if none is held. disconnect closes the socket under the
 * same mutex. The failure, close and open callbacks also change the stored socket and the
 * collector job under that mutex, so they run one at a time with connect and disconnect.
 * ReliveSocketUtils.prepare is called with each change of the stored socket.
 */
package com.garlemex.sdk.internal.relive.websocket

import com.garlemex.sdk.internal.c.event.Connection
import com.garlemex.sdk.internal.c.event.Event2 as Event
import com.garlemex.sdk.internal.relive.util.ReliveSocketUtils
import java.util.Objects
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.CoroutineStart
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.cancelChildren
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.WebSocket

/**
 * Delegated class to manage WebSocket connection using OkHttp
 *
 * @property client [OkHttpClient] used to create [WebSocket]
 * @property request [Request] used to create new [WebSocket] connection
 * @property dispatcher [CoroutineDispatcher] used for coroutines
 * @property listener [SocketEventListener] listen to [WebSocketListener] events
 */
class OkhttpReliveSocket(
    private val client: OkHttpClient,
    private val request: Request,
    dispatcher: CoroutineDispatcher,
    private val listener: SocketEventListener
) : Connection {

    /**
     * Set by connect, then replaced by the socket carried in OnConnectionOpened; it is cleared on
     * disconnect, failure or close, and null means no connection is held.
     */
    private var webSocket: WebSocket? = null
    /**
     * Collector of listener events, kept so that connect does not start a second collector while
     * one is still active.
     */
    private var job: Job? = null
    /**
     * SupervisorJob stops one failing child coroutine from cancelling the scope and its siblings.
     */
    private var scope = CoroutineScope(SupervisorJob() + dispatcher)

    // User interaction methods are launched in synchronized coroutine (like connect / disconnect)
    // Ensures FIFO (first in first out) order to be sure to resolve every Coroutines in the right order
    private val mutex = Mutex()
    /**
     * The flow has no replay or buffer, so an event emitted while nobody collects is dropped.
     */
    private val eventBus = MutableSharedFlow<Event>()
    override val eventFlow: Flow<Event>
        get() = eventBus.asSharedFlow()

    override fun connect() {
        // `!= true` treats a null job and a finished or cancelled job alike.
        if (job?.isActive != true) {
            job = scope.launch {
                listener.observe().collect(::handleReliveSocketEvent)
            }
        }
        scope.launch {
            mutex.withLock {
                // The null check inside the lock makes repeated connect calls open at most one
                // socket.
                if (webSocket == null) {
                    ReliveSocketUtils.prepare(this@OkhttpReliveSocket)
                    Objects.toString(request.url)
                    webSocket = client.newWebSocket(request, listener)
                }
            }
        }
    }

    override fun disconnect() {
        scope.launch {
            mutex.withLock {
                webSocket?.run {
                    cancel()
                    webSocket = null
                    cancelJob()
                    scope.coroutineContext.cancelChildren()
                    ReliveSocketUtils.prepare(this@OkhttpReliveSocket)
                }
            }
        }
    }

    override fun send(message: String) {
        scope.launch {
            webSocket?.send(message)
        }
    }

    /**
     * Clearing the reference lets the next connect launch a fresh collector.
     */
    private fun cancelJob() {
        job?.cancel()
        job = null
    }

    private fun handleReliveSocketEvent(socketEvent: SocketEvent) {
        when (socketEvent) {
            is SocketEvent.OnConnectionClosing -> Unit
            is SocketEvent.OnConnectionFailed -> {
                // UNDISPATCHED starts the coroutine on the collector's thread, so it asks for the
                // lock in the order the events arrive.
                scope.launch(start = CoroutineStart.UNDISPATCHED) {
                    mutex.withLock {
                        webSocket = null
                        cancelJob()
                        ReliveSocketUtils.prepare(this@OkhttpReliveSocket)
                        eventBus.emit(Event.OnConnectionFailed(socketEvent.message))
                        scope.coroutineContext.cancelChildren()
                    }
                }
            }

            is SocketEvent.OnConnectionClosed -> scope.launch(start = CoroutineStart.UNDISPATCHED) {
                mutex.withLock {
                    webSocket = null
                    cancelJob()
                    ReliveSocketUtils.prepare(this@OkhttpReliveSocket)
                    eventBus.emit(Event.Closed)
                    scope.coroutineContext.cancelChildren()
                }
            }

            is SocketEvent.OnConnectionOpened -> scope.launch(start = CoroutineStart.UNDISPATCHED) {
                mutex.withLock {
                    webSocket = socketEvent.socket
                    ReliveSocketUtils.prepare(this@OkhttpReliveSocket)
                    eventBus.emit(Event.Opened)
                }
            }

            is SocketEvent.OnMessageReceived -> scope.launch(start = CoroutineStart.UNDISPATCHED) {
                // Messages are emitted without taking the mutex.
                eventBus.emit(Event.OnMessageReceived(socketEvent.value))
            }
        }
    }

    companion object
}
