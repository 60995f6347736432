/*
 * Exposes an internal playback controller and queue through the public DeezerPlayer API. Transport
 * calls such as play, pause, next, previous, seek, volume and speed go straight to core, with
 * numeric input clamped first. Each fetch method uses requestFactory to wrap the caller's callback
 * in a subscription. That subscription attaches a listener to one of core's observers, maps each
 * raw value to a public model and delivers it on callbackExecutor. The matching remove method
 * takes it out of the same registry, while limitation listeners use their own registry driven by
 * positionUpdater.
 */
package com.garlemex.sdk.internal.offline

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.internal.auth.result.AuthState
import com.garlemex.sdk.internal.callbacks.SubscriptionFactory
import com.garlemex.sdk.internal.core.store.Observable
import com.garlemex.sdk.internal.subscriptions.Registry
import com.garlemex.sdk.internal.subscriptions.Subscription2
import com.garlemex.sdk.internal.ca.model.Range2
import com.garlemex.sdk.internal.callbacks2.ActionCallback
import com.garlemex.sdk.internal.mapping2.Mapper
import com.garlemex.sdk.internal.playable.TrackDeezerPlayableWrapper
import com.garlemex.sdk.internal.queue.InternalQueue
import com.garlemex.sdk.internal.playback.resolve.Factory2
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.player.transition.PlaybackEvent
import com.garlemex.sdk.internal.ca.model.PlayerStatus
import com.garlemex.sdk.player.exception.DeezerPlayerExceptionContext
import com.garlemex.sdk.internal.player.transition.QueueEntry
import com.garlemex.sdk.internal.queue.trim.ListTrimmer
import com.garlemex.sdk.internal.core.util.Disposable
import com.garlemex.sdk.player.api.DeezerOfflineService
import com.garlemex.sdk.player.api.DeezerPlayer
import com.garlemex.sdk.player.api.DeezerPlayerLimitationListener
import com.garlemex.sdk.player.api.DeezerPlayerSettings
import com.garlemex.sdk.player.api.DeezerQueueList
import com.garlemex.sdk.player.model.DeezerCurrentMedia
import com.garlemex.sdk.player.model.DeezerPlaybackState
import com.garlemex.sdk.player.model.DeezerPlayerProgress
import com.garlemex.sdk.player.model.DeezerPlayerState

import java.util.concurrent.CancellationException
import java.util.concurrent.Executor

internal class PlayerImpl(
    private val core: PlaybackController,
    val queueInternal: InternalQueue,
    override val settings: DeezerPlayerSettings,
    override val offlineService: DeezerOfflineService,
    private val stateMapper: (Any) -> Any,
    private val mediaProvider: Mapper<Any?, Any?>,
    private val playbackListeners: Registry<DeezerCallback<Any?>>,
    private val limitationListeners: Registry<DeezerPlayerLimitationListener>,
    private val requestFactory: SubscriptionFactory,
    private val ioExecutor: Executor,
    private val callbackExecutor: Executor,
    private val currentMediaMapper: (Any) -> Any,
    private val positionUpdater: (ActionCallback) -> Disposable,
    private val sessionFactory: () -> Any,
    private val observer: Factory2<com.garlemex.sdk.internal.core.playback.PlaybackController>,
    onCreated: () -> Unit,
    authStore: Observable<AuthState>
) : DeezerPlayer {

    /**
     * A new tracker is built on each read from a fresh sessionFactory result, so no tracker state
     * carries over between calls; the cast throws if the factory returns something other than a
     * PlaybackController.
     */
    private val sessionTracker: ListTrimmer
        get() = observer.create(sessionFactory() as PlaybackController)

    override val queue: DeezerQueueList get() = queueInternal

    /**
     * Auth listening is posted to callbackExecutor while onCreated runs on the calling thread, so
     * onCreated may finish before the auth listener is registered.
     */
    init {
        callbackExecutor.execute {
            observeEvents(authStore)
        }
        onCreated()
    }

    // On these auth events playback is paused and the queue is cleared.
    private fun observeEvents(authStore: Observable<AuthState>) {
        authStore.addListener { value ->
            when (value) {
                is AuthState.Authenticated, is AuthState.DeAuthenticated -> {
                    if (!isPlaying) pause()
                    queueInternal.run()
                }
                else -> {}
            }
        }
    }

    override fun fetchPlayingState(callback: DeezerCallback<DeezerPlaybackState>) {
        // The callback is cast to DeezerCallback<Any?> so callbacks of every public type can share
        // one registry. The lambdas, in order, map a PlayerStatus to DeezerPlaybackState, attach
        // the listener to core's position observer, and dispose the handle as a Disposable when
        // the subscription ends.
        playbackListeners.subscribe(subscription = requestFactory.subscribe(callback as DeezerCallback<Any?>,
            { status ->
                status as PlayerStatus
                DeezerPlaybackState(
                    stateMapper(status.state) as DeezerPlayerState,
                    !status.playing
                )
            },
            {
                core.observers.observePosition(it as (PlayerStatus) -> Unit)
            },
            { disposable -> (disposable as Disposable).dispose() },
            deliveryExecutor = callbackExecutor
        ))
    }

    /**
     * Negative controller volumes are reported as 0.0, so -0.2 reads as 0.0.
     */
    val volume: Double
        get() = core.volume.coerceAtLeast(0.0)

    val playbackSpeedRange: ClosedFloatingPointRange<Float>
        get() = 0.25f..5.0f

    override fun setVolume(volume: Float) {
        // Out-of-range input is clamped rather than rejected, so 1.4 becomes 1.0 and -0.5 becomes
        // 0.0.
        val clamped: Float = volume.coerceIn(0f, 1f)
        core.volume = clamped.toDouble()
    }

    override fun seek(seconds: Double) {
        core.canSeekTo(seconds)
    }

    override fun fetchPlaybackError(callback: DeezerCallback<DeezerPlayerExceptionContext>) {
        playbackListeners.subscribe(subscription = requestFactory.subscribe(
            callback as DeezerCallback<Any?>,
            { currentMediaMapper(it!!) },
            { core.observers.observeError(it as (PlaybackEvent) -> Unit) },
            { disposable -> (disposable as Disposable).dispose() },
            // Only errors of the current track that are not cancellations are reported.
            { error -> error as PlaybackEvent; error.status.cause !is CancellationException && error.source.contentId.id == queueInternal.getCurrentMedia()?.playable?.id },
            callbackExecutor
        ))
    }

    override fun pause() {
        core.setPlaying(false)
    }

    override fun previous() {
        core.previous()
    }

    override fun removeCurrentMediaCallback(callback: DeezerCallback<DeezerCurrentMedia>) {
        // Only the current-media callback is added under PlayerConstants.key, so only its removal
        // looks it up by that key together with the callback. The other remove methods match on
        // the callback alone.
        playbackListeners.unsubscribe(PlayerConstants.key, callback)
    }

    override fun playAt(index: Int, pos: Double) {
        // An index the tracker rejects is ignored, with no error and no callback.
        if (sessionTracker.isValidIndex(index)) {
            core.canSeekTo(index, pos)
        }
    }

    override fun fetchTrackProgress(callback: DeezerCallback<DeezerPlayerProgress>) {
        playbackListeners.subscribe(subscription = requestFactory.subscribe(callback as DeezerCallback<Any?>,
            { progress ->
                progress as Range2
                // The volume getter is read each time a progress value is mapped, so every update
                // carries the volume current at that moment, already floored at 0.0.
                DeezerPlayerProgress(
                    progress.start,
                    if (progress.end != -1.0) progress.end else -1.0,
                    volume
                )
            },
            { core.observers.observeProgress(it as (Range2) -> Unit) },
            { disposable -> (disposable as Disposable).dispose() },
            deliveryExecutor = callbackExecutor
        ))
    }

    // Registered under the shared key, removed again by removeCurrentMediaCallback.
    override fun fetchCurrentMediaInfo(callback: DeezerCallback<DeezerCurrentMedia>) {
        playbackListeners.subscribe(PlayerConstants.key, requestFactory.subscribe(
            callback as DeezerCallback<Any?>,
            { entry ->
                entry as QueueEntry
                DeezerCurrentMedia(
                    entry.index.takeIf { index -> index >= 0 } ?: -1,
                    entry.media?.let { (mediaProvider.toPublicEntity(it) as TrackDeezerPlayableWrapper).track },
                )
            },
            { listener ->
                core.observers.observeTrack(listener as (QueueEntry) -> Unit)
            },
            { disposable -> (disposable as Disposable).dispose() },
            deliveryExecutor = callbackExecutor
        ))
    }

    override fun play() {
        core.setPlaying(true)
    }

    override fun next() {
        core.next()
    }

    override fun removePlayingStateCallback(callback: DeezerCallback<DeezerPlaybackState>) {
        playbackListeners.unsubscribe(subscriber = callback)
    }

    override fun addLimitationListener(listener: DeezerPlayerLimitationListener) {
        // The handler ignores both of its arguments and only calls onLimitationReached.
        // Registration wraps the subscription's callback in an ActionCallback for positionUpdater,
        // with ioExecutor passed as callbackExecutor and callbackExecutor used for delivery.
        limitationListeners.subscribe(subscription = Subscription2.create(listener,
            { _, _ -> listener.onLimitationReached() },
            { callback -> positionUpdater(ActionCallback(callback)) },
            { disposable -> (disposable as Disposable).dispose() },
            callbackExecutor = ioExecutor,
            deliveryExecutor = callbackExecutor
        ))
    }

    override fun removeLimitationListener(listener: DeezerPlayerLimitationListener) {
        limitationListeners.unsubscribe(subscriber = listener)
    }

    override fun removeTrackProgressCallback(callback: DeezerCallback<DeezerPlayerProgress>) {
        playbackListeners.unsubscribe(subscriber = callback)
    }

    /**
     * This getter and getDuration both floor negative controller values at 0.0, so a reported -1.0
     * reads as 0.0.
     */
    override fun getCurrentPosition(): Double = core.position.coerceAtLeast(0.0)

    override fun getDuration(): Double = core.duration.coerceAtLeast(0.0)

    override fun getPlaybackState(): DeezerPlaybackState =
        DeezerPlaybackState(stateMapper(core.getPlaybackState()) as DeezerPlayerState, isPlaying)

    private val isPlaying: Boolean
        get() = !core.isPaused

    override fun removePlaybackErrorCallback(callback: DeezerCallback<DeezerPlayerExceptionContext>) {
        playbackListeners.unsubscribe(subscriber = callback)
    }

    override fun setPlaybackSpeed(speed: Float) {
        // Speed is clamped to playbackSpeedRange, so 8.0 becomes 5.0 and 0.1 becomes 0.25.
        val clamped = speed.coerceIn(playbackSpeedRange)
        core.setSpeed(clamped)
    }
}
