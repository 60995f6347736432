/*
 * Adapts a PlaybackControl engine to MediaPlayer2 and relays the engine's callbacks to an
 * EventSubscriber. The init block registers this object with the engine as its state, track-type,
 * completion and position listener. Setting source marks a track as pending and loads it, and
 * onComplete later makes that track the current one. updateVolume recomputes the engine level from
 * tempo, pitch and the track's gain whenever tempo, looping, completion or seekTo change it. While
 * the engine reports playing and READY, a coroutine posts position ranges once a second until the
 * next state change or release.
 */
package com.garlemex.sdk.internal.c.player

import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.listener.Callback2
import com.garlemex.sdk.internal.ca.listener.PlaybackControl
import com.garlemex.sdk.internal.ca.listener.PositionListener
import com.garlemex.sdk.internal.ca.listener.StateListener
import com.garlemex.sdk.internal.ca.listener.TrackTypeListener
import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.garlemex.sdk.internal.ca.model.PlayerStatus
import com.garlemex.sdk.internal.ca.model.Range2
import com.garlemex.sdk.internal.ca.model.TrackDownload
import com.garlemex.sdk.internal.core.util.DecibelConverter
import com.garlemex.sdk.internal.events.EventSubscriber
import com.garlemex.sdk.internal.player.MediaPlayer2
import com.garlemex.sdk.internal.player.PlayerSubscriptions
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

internal class PlayerController2(
    private val engine: PlaybackControl,
    private val listener: EventSubscriber,
    // the progress loop reads the engine, whose player takes calls on the main thread only
    dispatcher: CoroutineDispatcher = Dispatchers.Main
): MediaPlayer2, TrackTypeListener, StateListener, PositionListener, Callback2 {

    /**
     * Track returned by source: onComplete or seekTo sets it, and release clears it.
     */
    private var currentTrack: Downloadable? = null
    /**
     * Track last passed to the source setter, held here until onComplete moves it into
     * currentTrack; output reads it.
     */
    private var pendingTrack: Downloadable? = null
    /**
     * At most one progress loop exists, because onStateChanged cancels the previous job before it
     * launches a new one or returns.
     */
    private var progressJob: Job? = null
    /**
     * Set by setLooping and read back through isReady; while false, updateVolume sends tempo to
     * the engine unchanged.
     */
    private var gainEnabled = false

    /**
     * With a SupervisorJob, a failing progress loop does not cancel the scope, so later state
     * changes can still launch new loops.
     */
    private val scope = CoroutineScope(dispatcher + SupervisorJob())

    // Applies the track gain to the base level when gain is enabled and the track has one
    private fun updateVolume() {
        // Only a TrackDownload source carries a gain; any other type or a null source gives null,
        // so the level falls back to tempo, e.g. tempo 0.8 with no gain sends 0.8.
        val gain = (source as? TrackDownload)?.progress
        val level = if (isReady && gain != null) {
            // The arguments are the base level, the track's progress value and the pitch field,
            // which starts at -15.
            DecibelConverter.decibelsToVolume(tempo, gain, pitch)
        } else {
            tempo
        }
        engine.setVolume(level)
    }

    override fun setRepeat(repeat: Boolean) {
    }

    /**
     * The engine streams through no cache of its own, so there is nothing to switch here.
     */
    override fun setCacheEnabled(enabled: Boolean) {
    }

    // The engine's pause() plays and its stop() pauses (resume() would clear its items)
    override fun setPlaying(playing: Boolean) {
        if (playing) engine.pause() else engine.stop()
    }

    override fun setSpeed(speed: Float) {
        engine.setPlaybackRate(speed)
    }

    override val isPlaying: Boolean
        get() = throw RuntimeException("not implemented yet")


    /**
     * Base level for updateVolume; it starts at 1.0.
     */
    private var tempoLevel = 1.0F
    /**
     * Backing field for pitch; it is passed as the third argument of the decibel conversion.
     */
    private var gainDb = -15.0F

    /**
     * Registration runs after every field above has its initial value, so a callback fired during
     * registration reads those values.
     */
    init {
        engine.setStateListener(this)
        engine.setTrackTypeListener(this)
        engine.addCallback(callback = this)
        engine.setPositionListener(this)
    }


    /**
     * The setter parameter is named pitch but writes tempoLevel, and each change reapplies the
     * engine level at once.
     */
    override var tempo: Float
        get() = tempoLevel
        set(pitch) {
            tempoLevel = pitch
            updateVolume()
        }

    /**
     * Returns the engine's duration in seconds, or -1.0 when the engine returns null, and the
     * progress reports use it as the range end; assigning it has no effect.
     */
    override var volume: Double
        get() = engine.getDurationSeconds() ?: -1.0
        set(volume) {
        }

    override val isBuffering: Boolean
        get() = throw RuntimeException("not implemented yet")
    override var pitch: Float
        get() = gainDb
        /**
         * This does not call updateVolume, so the new value takes effect on the next tempo change,
         * setLooping, seekTo or onComplete.
         */
        set(value) {
            gainDb = value

        }
    override val isPaused: Boolean
        get() = engine.isPlaying
    override val speed: Float
        get() = engine.getPlaybackRate()
    /**
     * Reads and writes the engine level directly without updateVolume, so the next tempo change,
     * setLooping, seekTo or onComplete overwrites a value set here.
     */
    override var balance: Float
        get() = engine.getVolume()
        set(value) {
            engine.setVolume(value)

        }

    /**
     * Seeks as a side effect and returns true for any position.
     */
    override fun canSeekTo(position: Double): Boolean {
        engine.seekTo(position)
        return true
    }

    override val isReady: Boolean
        get() = gainEnabled

    override fun setLooping(looping: Boolean) {
        gainEnabled = looping
        updateVolume()
    }


    /**
     * Follows the same mapping as setPlaying: true calls pause() and false calls stop().
     */
    override var isMuted: Boolean
        get() = true
        set(muted) {
            if (muted) engine.pause() else engine.stop()
        }

    override val isEnded: Boolean
        get() = true

    /**
     * The pending track becomes current, the listener receives this player, and then the new
     * track's gain is applied.
     */
    override fun onComplete() {
        currentTrack = pendingTrack
        pendingTrack = null
        listener.postMediaPlayer(mediaPlayer = this)
        updateVolume()
    }

    override fun onStateChanged(status: PlayerStatus) {
        listener.postMessage(status)
        // The status is posted in every case, and any status other than playing and READY ends the
        // progress loop.
        if (!status.playing || status.state != PlayerState2.READY) {
            progressJob?.cancel()
            return
        }
        // Cancelling first means repeated playing-and-READY updates never leave two loops running.
        progressJob?.cancel()
        // Reports the progress once a second while the engine plays
        progressJob = scope.launch {
            while (true) {
                // isPaused reads engine.isPlaying, so a range is posted only on ticks where the
                // engine reports playing.
                if (isPaused) {
                    listener.postNotification(Range2(start = position, end = volume))
                }
                // Only cancellation, from a later onStateChanged or from release, ends this loop,
                // and it takes effect at this delay.
                delay(1000)
            }
        }
    }

    override var source: Downloadable?
        get() = currentTrack
        set(source) {
            // Until onComplete runs, source still returns the previous track while output returns
            // this one.
            pendingTrack = source
            engine.load(downloadable = source)
        }

    override val duration: Double
        get() = engine.getBufferedPosition()
    override val bufferPosition: Double
        get() = throw RuntimeException("not implemented yet")
    override val position: Double
        get() = engine.getPosition()
    override val isActive: Boolean
        get() = true

    override fun setShuffle(shuffle: Boolean) {
    }

    override val subscriptions: PlayerSubscriptions
        get() = listener.asPublisher()
    override val output: Downloadable?
        get() = pendingTrack


    /**
     * Errors from the track-type callback go to the listener unchanged.
     */
    override fun onContentType(error: SdkError) {
        listener.postError(error)
    }

    override fun isPositionValid(position: Double?): Boolean {
        return true
    }

    /**
     * Unlike the source setter, this makes the track current at once and leaves pendingTrack as it
     * was.
     */
    override fun seekTo(source: Downloadable, position: Double) {
        currentTrack = source
        engine.loadAt(source, position)
        updateVolume()
    }

    override fun reset() {
        engine.release()
    }

    /**
     * Cancels the progress loop before it clears both tracks; engine.resume() clears the engine's
     * items, as noted on setPlaying.
     */
    override fun release() {
        progressJob?.cancel()
        engine.resume()
        currentTrack = null
        pendingTrack = null
    }

    /**
     * Each position report is paired with volume as the range end, e.g. position 12.5 with a
     * 180-second duration posts Range2(12.5, 180.0).
     */
    override fun onPosition(position: Double) {
        listener.postNotification(
            notification = Range2(
                start = position,
                end = volume
            )
        )
    }
}
