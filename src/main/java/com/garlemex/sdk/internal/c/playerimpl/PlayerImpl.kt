/*
 * Acts as an event hub made of seven Publisher2 channels, one per event type. Each channel has one
 * observe method, which subscribes a listener and returns its Disposable, and one public add
 * method, which emits a value to that channel. Each observe method is paired with its add method
 * through the shared field, not through the method names. For example, addTrackListener emits a
 * TransitionRequest to providerListeners, and that value reaches listeners registered with
 * observeQueue.
 */
package com.garlemex.sdk.internal.c.playerimpl

import com.garlemex.sdk.internal.ca.model.PlayerStatus
import com.garlemex.sdk.internal.ca.model.Range2
import com.garlemex.sdk.internal.player.transition.PlaybackEvent
import com.garlemex.sdk.internal.player.transition.PlaybackObservers
import com.garlemex.sdk.internal.player.transition.QueueEntry
import com.garlemex.sdk.internal.player.transition.SeekOffset
import com.garlemex.sdk.internal.player.transition.TransitionPair
import com.garlemex.sdk.internal.player.transition.TransitionRequest
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.internal.core.util.Publisher2

public class PlayerImpl : PlaybackObservers {

    private val queueListeners = Publisher2<QueueEntry>()

    private val trackListeners = Publisher2<PlaybackEvent>()

    private val rendererListeners = Publisher2<Range2>()

    private val playerListeners = Publisher2<PlayerStatus>()

    private val stateListeners = Publisher2<SeekOffset>()

    private val providerListeners = Publisher2<TransitionRequest>()

    private val sessionListeners = Publisher2<TransitionPair>()

    override fun observeError(listener: (PlaybackEvent) -> Unit): Disposable {
        return trackListeners.subscribe(listener)
    }

    override fun observePosition(listener: (PlayerStatus) -> Unit): Disposable {
        return playerListeners.subscribe(listener)
    }

    override fun observeProgress(listener: (Range2) -> Unit): Disposable {
        return rendererListeners.subscribe(listener)
    }

    override fun observeChanges(listener: (SeekOffset) -> Unit): Disposable {
        return stateListeners.subscribe(listener)
    }

    override fun observeQueue(listener: (TransitionRequest) -> Unit): Disposable {
        return providerListeners.subscribe(listener)
    }

    override fun observeState(listener: (TransitionPair) -> Unit): Disposable {
        return sessionListeners.subscribe(listener)
    }

    override fun observeTrack(listener: (QueueEntry) -> Unit): Disposable {
        return queueListeners.subscribe(listener)
    }

    /**
     * Despite the name, this registers no listener; it delivers the request to observeQueue
     * subscribers.
     */
    public fun addTrackListener(request: TransitionRequest) {
        providerListeners.emit(request)
    }

    public fun addQueueListener(entry: QueueEntry) {
        queueListeners.emit(entry)
    }

    /**
     * This emits to trackListeners, so the event reaches listeners registered through
     * observeError.
     */
    public fun addRendererListener(event: PlaybackEvent) {
        trackListeners.emit(event)
    }

    public fun addSessionListener(pair: TransitionPair) {
        sessionListeners.emit(pair)
    }

    public fun addStateListener(offset: SeekOffset) {
        stateListeners.emit(offset)
    }

    /**
     * This emits the range to rendererListeners, which observeProgress subscribers receive.
     */
    public fun addProviderListener(range: Range2) {
        rendererListeners.emit(range)
    }

    public fun addPlayerListener(status: PlayerStatus) {
        playerListeners.emit(status)
    }
}
