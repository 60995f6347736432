/*
 * Fans four kinds of player events out from publishers to callbacks, each over its own hot shared
 * flow with no replay. A post call launches a coroutine that emits, and an on-call launches a
 * coroutine that collects and invokes the callback. All coroutines share one scope.
 */
package com.garlemex.sdk.internal.events

import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.model.PlayerStatus
import com.garlemex.sdk.internal.ca.model.Range2
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.core.util.OnceDisposable
import com.garlemex.sdk.internal.player.MediaPlayer2
import com.garlemex.sdk.internal.player.PlayerSubscriptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch

class SharedEventBus(dispatcher: CoroutineDispatcher) : EventSubscriber, PlayerSubscriptions {
    /**
     * SupervisorJob keeps one failing subscriber coroutine from cancelling the other subscribers
     * or pending emits.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    /**
     * With no replay and no buffer, an emit waits for every current collector and is dropped if
     * none exist. Events posted before a collector starts are missed.
     */
    private val notifications = MutableSharedFlow<SdkError>()
    private val updates = MutableSharedFlow<Range2>()
    private val messages = MutableSharedFlow<PlayerStatus>()

    private val payloads = MutableSharedFlow<MediaPlayer2>()

    override fun onPositionChanged(function: (PlayerStatus) -> Unit): Disposable {
        val job = scope.launch {
            messages.collect { event ->
                function(event)
            }
        }
        // Cancelling the collecting job ends this subscription only; the flow and other
        // subscribers stay active.
        return OnceDisposable { job.cancel() }
    }

    /**
     * Position updates go to onPositionChanged subscribers.
     */
    override fun postMessage(message: PlayerStatus) {
        scope.launch {
            messages.emit(message)
        }
    }

    override fun postNotification(notification:  Range2) {
        scope.launch {
            updates.emit(notification)
        }
    }

    override fun postError(error: SdkError) {
        scope.launch {
            notifications.emit(error)
        }
    }

    override fun postMediaPlayer(mediaPlayer: MediaPlayer2) {
        scope.launch {
            payloads.emit(mediaPlayer)
        }
    }

    /**
     * Receives what postMediaPlayer emits.
     */
    override fun onStateChanged(function: (MediaPlayer2) -> Unit): Disposable {
        val job = scope.launch {
            payloads.collect { mediaPlayer ->
                function(mediaPlayer)
            }
        }
        return OnceDisposable { job.cancel() }
    }

    /**
     * Receives what postNotification emits.
     */
    override fun onEnded(function: ( Range2) -> Unit): Disposable {
        val job = scope.launch {
            updates.collect { event ->
                function(event)
            }
        }
        return OnceDisposable { job.cancel() }
    }

    /**
     * Receives what postError emits.
     */
    override fun onError(function: (SdkError) -> Unit): Disposable {
        val job = scope.launch {
            notifications.collect { event ->
                function(event)
            }
        }
        return OnceDisposable { job.cancel() }
    }

    /**
     * The same instance serves as both subscriber and publisher.
     */
    override fun asPublisher(): PlayerSubscriptions {
        return this
    }
}
