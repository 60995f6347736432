package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.core.playback.PlaybackController
import com.garlemex.sdk.internal.player.transition.PlaybackObservers
import com.garlemex.sdk.internal.core.queue.QueueController
import com.garlemex.sdk.internal.core.transition.Transition
import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.garlemex.sdk.internal.ca.model.RepeatMode2

/**
 * Runs playback calls through the executor and forwards queue calls straight to the delegate.
 */
internal class PlayerProxy internal constructor(
    playbackController: PlaybackController,
    blockingRunner: BlockingRunner,
    delegateFactory: (PlaybackController) -> QueueController,
    private val wrapper: (PlaybackObservers) -> PlaybackObservers
) : ExecutorProxy<PlaybackController>(playbackController, blockingRunner), QueueController, PlaybackController {

    /**
     * Built from the same controller the executor wraps, so queue and playback calls act on one
     * player. Calls on this delegate bypass the blocking runner.
     */
    private val delegate = delegateFactory(playbackController)

    override val isPlaying get() = delegateValue { isPlaying }

    override fun setRepeat(isRepeating: Boolean) = delegateUnit { setRepeat(isRepeating) }

    override fun setTransition(transition: Transition, size: Int) =
        delegateUnit { setTransition(transition, size) }

    override fun setVolume(volume: Double) = delegateUnit { setVolume(volume) }

    override val volume get() = delegateValue { volume }

    override val isBuffering get() = delegateValue { isBuffering }

    override val isPaused get() = delegateValue { isPaused }

    /**
     * The wrapper is applied on every read, so each access returns a fresh wrapped view of the
     * controller's current observers. setObservers passes its value on unwrapped.
     */
    override val observers: PlaybackObservers get() = delegateValue { wrapper(observers) }

    override fun setObservers(value: PlaybackObservers) = delegateUnit { setObservers(value) }

    override val speed get() = delegateValue { speed }

    override fun canSeekTo(progress: Double) = delegateValue { canSeekTo(progress) }

    /**
     * Queue operations run on the caller's thread, without going through the executor.
     */
    override fun enqueue(repeatMode: RepeatMode2) = delegate.enqueue(repeatMode)

    override fun removeAt(index: Int) = delegate.removeAt(index)

    override val isReady get() = delegateValue { isReady }

    override val isShuffling get() = delegateValue { isShuffling }

    override fun setSpeed(speed: Float) = delegateUnit { setSpeed(speed) }

    override fun contains(repeatMode: RepeatMode2) = delegate.contains(repeatMode)

    override val pitch get() = delegateValue { pitch }

    override val isRepeating get() = delegateValue { isRepeating }

    override fun canSeekTo(index: Int, position: Double) = delegateValue { canSeekTo(index, position) }

    override fun move(from: Int, to: Int) = delegate.move(from, to)

    override val playbackState: PlayerState2 get() = delegateValue { playbackState }

    override fun setLooping(looping: Boolean) = delegateUnit { setLooping(looping) }

    override val isPlaying2 get() = delegateValue { isPlaying2 }

    override fun setMuted(muted: Boolean) = delegateUnit { setMuted(muted) }

    /**
     * Read from the queue delegate on the caller's thread, unlike the isPlaying property, which is
     * read through the executor.
     */
    override fun getIsPlaying() = delegate.getIsPlaying()

    override fun subscribe(listener: (Any) -> Unit) = delegate.subscribe(listener)

    override fun setTracks(tracks: List<Any>) = delegate.setTracks(tracks)

    override fun setShuffle(isShuffling: Boolean) = delegateUnit { setShuffle(isShuffling) }

    override fun getIndex() = delegate.getIndex()

    override fun setIndex(index: Int) = delegate.setIndex(index)

    override fun getSize() = delegate.getSize()

    override fun getPosition() = delegate.getPosition()

    override fun getQueue() = delegate.getQueue()

    /**
     * A null position is passed on unchanged, so the controller decides how null is treated.
     */
    override fun isPositionValid(position: Double?) = delegateValue { isPositionValid(position) }

    override fun setPitch(pitch: Float) = delegateUnit { setPitch(pitch) }

    /**
     * Like getIsPlaying, this reads the queue delegate directly, while isPaused goes through the
     * executor.
     */
    override fun getIsPaused() = delegate.getIsPaused()

    override fun getTracks() = delegate.getTracks()

    override fun getCurrent() = delegate.getCurrent()

    override fun getDuration() = delegate.getDuration()

    /**
     * Although it touches the queue, clear runs through the executor on the playback controller,
     * not on the queue delegate.
     */
    override fun clear() = delegateUnit { clear() }

    override val balance get() = delegateValue { balance }

    override fun setBalance(balance: Float) = delegateUnit { setBalance(balance) }

    override fun isEnded() = delegateValue { isEnded() }

    override fun duration() = delegateValue { duration() }

    override fun position() = delegateValue { position() }

    override fun getIsBuffering() = delegate.getIsBuffering()

    override fun getIsLoading() = delegate.getIsLoading()

    override fun onTrackChanged(listener: (track: Any) -> Unit) =
        delegate.onTrackChanged(listener)

    override fun onPlayed(listener: (position: Int) -> Unit) = delegate.onPlayed(listener)

    override fun onError(listener: (error: Throwable) -> Unit) =
        delegate.onError(listener)

    override fun isCurrentIndex(index: Int) = delegateValue { isCurrentIndex(index) }

    override fun isQueued(index: Int) = delegateValue { isQueued(index) }

    override val tempo get() = delegateValue { tempo }

    override fun insertAll(tracks: List<Any>, position: Int) = delegate.insertAll(tracks, position)

    override fun shuffle(enabled: Boolean) = delegate.shuffle(enabled)

    override val bufferPosition get() = delegateValue { bufferPosition }

    override val isActive get() = delegateValue { isActive }

    override val isMuted get() = delegateValue { isMuted }

    override val isIdle get() = delegateValue { isIdle }
}
