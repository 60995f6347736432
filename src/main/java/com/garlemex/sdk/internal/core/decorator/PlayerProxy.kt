/*
 * Adapts one playback controller to both the playback and queue interfaces. Every member either
 * runs a lambda through the base class helpers or forwards to a queue delegate built from that
 * same controller. Reads and queries that return a value use callOnExecutor and return the
 * lambda's result. Setters and commands with no result use postOnExecutor. Queue members call the
 * delegate directly on the caller's thread. Because the two paths coexist, related values can come
 * from different sources.
 */
package com.garlemex.sdk.internal.core.decorator

import com.garlemex.sdk.internal.concurrent.BlockingRunner
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.internal.player.transition.PlaybackObservers
import com.garlemex.sdk.internal.core.playback.PlaybackController as QueueController
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.core.playback.QueueSnapshot
import com.garlemex.sdk.internal.core.playback.StreamConfig
import com.garlemex.sdk.internal.core.playback.TrackPair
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
     * The factory runs exactly once, at construction, on the same controller handed to the base
     * class. Every delegate-backed member then shares this single instance.
     */
    private val delegate = delegateFactory(playbackController)

    /**
     * Names inside these lambdas, such as isPlaying here, are meant to resolve against the
     * lambda's receiver, the wrapped controller. Nothing is cached, so each property read goes
     * through callOnExecutor again.
     */
    override val isPlaying: Boolean get() = callOnExecutor { isPlaying }

    /**
     * Setters like this return whatever postOnExecutor returns, not a value read back from the
     * controller.
     */
    override fun setRepeat(isRepeating: Boolean) = postOnExecutor { setRepeat(isRepeating) }

    override fun setTransition(transition: ExtendedPlaybackController, size: Int) =
        postOnExecutor { setTransition(transition, size) }

    override var volume: Double
        get() = callOnExecutor { volume }
        set(volume) = postOnExecutor { this.volume = volume }

    override val isBuffering: Boolean get() = callOnExecutor { isBuffering }

    override val isPaused: Boolean get() = callOnExecutor { isPaused }

    /**
     * The wrapper is applied inside the executor lambda to the controller's current observers, so
     * each read builds a fresh wrapped result. In contrast, setObservers passes its argument
     * through unwrapped.
     */
    override val observers: PlaybackObservers get() = callOnExecutor { wrapper(observers) }

    override fun setObservers(value: PlaybackObservers) = postOnExecutor { setObservers(value) }

    override val speed: Float get() = callOnExecutor { speed }

    override fun canSeekTo(progress: Double): Boolean = callOnExecutor { canSeekTo(progress) }

    /**
     * Queue edits such as enqueue, removeAt and move skip the executor entirely and run on
     * whichever thread calls them.
     */
    override fun enqueue(repeatMode: RepeatMode2) = delegate.enqueue(repeatMode)

    override fun removeAt(index: Int) = delegate.removeAt(index)

    override val isReady: Boolean get() = callOnExecutor { isReady }

    override fun isShuffling(): Boolean = callOnExecutor { isShuffling() }

    override fun setSpeed(speed: Float) = postOnExecutor { setSpeed(speed) }

    override fun setPlaying(playing: Boolean) = postOnExecutor { setPlaying(playing) }

    override fun setCacheEnabled(enabled: Boolean) = postOnExecutor { setCacheEnabled(enabled) }

    /**
     * next and previous go through callOnExecutor, so the caller receives the Boolean reported by
     * the controller's own next and previous.
     */
    override fun next(): Boolean = callOnExecutor { next() }

    override fun previous(): Boolean = callOnExecutor { previous() }

    override fun canRepeat(repeatMode: RepeatMode2?): Boolean = delegate.canRepeat(repeatMode)

    override var pitch: Float
        get() = callOnExecutor { pitch }
        set(pitch) = postOnExecutor { this.pitch = pitch }

    override fun isRepeating(): Boolean = callOnExecutor { isRepeating() }

    override fun canSeekTo(index: Int, position: Double): Boolean = callOnExecutor { canSeekTo(index, position) }

    override fun move(from: Int, to: Int) = delegate.move(from, to)

    override fun getPlaybackState(): PlayerState2 = callOnExecutor { getPlaybackState() }

    override fun setLooping(looping: Boolean) = postOnExecutor { setLooping(looping) }

    override fun isPlaying2(): Boolean = callOnExecutor { isPlaying2() }

    /**
     * isPlaying3 is read from the queue delegate, while isPlaying is read through the executor.
     * The two are separate sources and are not reconciled here.
     */
    override val isPlaying3: Boolean get() = delegate.isPlaying3

    override fun subscribe(listener: (TrackPair) -> Unit) = delegate.subscribe(listener)

    override fun setTracks(tracks: List<MediaSession>) = delegate.setTracks(tracks)

    override fun setShuffle(isShuffling: Boolean) = postOnExecutor { setShuffle(isShuffling) }

    /**
     * index, size and queue all come from the delegate, while index-based checks like
     * isCurrentIndex further down run through the executor.
     */
    override val index: Int get() = delegate.index

    override fun setIndex(index: Int) = delegate.setIndex(index)

    override val size: Int get() = delegate.size

    override val position2: Int get() = delegate.position2

    override val queue: List<MediaSession> get() = delegate.queue

    override fun isPositionValid(position: Double?): Boolean = callOnExecutor { isPositionValid(position) }

    /**
     * Like isPlaying3, this reads the queue delegate directly, while isPaused goes through the
     * executor.
     */
    override val isPaused2: Boolean get() = delegate.isPaused2

    override val repeatModes: List<RepeatMode2> get() = delegate.repeatModes

    override val current: RepeatMode2? get() = delegate.current

    override val duration2: Int get() = delegate.duration2

    /**
     * Unlike the other queue edits, clear is posted through the executor to the controller instead
     * of being sent to the delegate.
     */
    override fun clear() = postOnExecutor { clear() }

    override var balance: Float
        get() = callOnExecutor { balance }
        set(balance) = postOnExecutor { this.balance = balance }

    override val isEnded: Boolean get() = callOnExecutor { isEnded }

    override val duration: Double get() = callOnExecutor { duration }

    override val position: Double get() = callOnExecutor { position }

    override val isBuffering2: Boolean get() = delegate.isBuffering2

    override val isRepeating2: Boolean get() = delegate.isRepeating2

    override fun onTrackChanged(listener: (snapshot: QueueSnapshot) -> Unit) =
        delegate.onTrackChanged(listener)

    override fun onPlayed(listener: (queue: ExtendedPlaybackController) -> Unit) = delegate.onPlayed(listener)

    override fun onError(listener: (config: StreamConfig) -> Unit) =
        delegate.onError(listener)

    /**
     * This passes the index unchanged to the controller's own isCurrentIndex, not to the
     * delegate's index.
     */
    override fun isCurrentIndex(index: Int): Boolean = callOnExecutor { isCurrentIndex(index) }

    override fun isQueued(index: Int): Boolean = callOnExecutor { isQueued(index) }

    override var tempo: Float
        get() = callOnExecutor { tempo }
        set(tempo) = postOnExecutor { this.tempo = tempo }

    override fun insertAll(tracks: List<MediaSession>, position: Int) = delegate.insertAll(tracks, position)

    /**
     * setShuffle2 returns the delegate's Boolean synchronously, whereas setShuffle above is posted
     * with no value read back.
     */
    override fun setShuffle2(enabled: Boolean): Boolean = delegate.setShuffle2(enabled)

    override val bufferPosition: Double get() = callOnExecutor { bufferPosition }

    override val isActive: Boolean get() = callOnExecutor { isActive }

    /**
     * In the setter, isMuted = muted assigns the receiver's property inside the posted lambda.
     * This matches the this.volume and this.pitch forms used by the other setters.
     */
    override var isMuted: Boolean
        get() = callOnExecutor { isMuted }
        set(muted) = postOnExecutor { isMuted = muted }

    /**
     * isReady2 is a method on the executor path, kept apart from the isReady property, which is
     * also read through the executor.
     */
    override fun isReady2(): Boolean = callOnExecutor { isReady2() }
}
