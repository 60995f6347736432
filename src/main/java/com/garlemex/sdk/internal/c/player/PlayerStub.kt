/*
 * Implements MediaPlayer2 with no playback behind it. pitch is the only member that keeps state: a
 * value set there is read back later. The set methods, setLooping and the volume, isMuted, balance
 * and tempo setters return without effect. The source setter, every other getter and the remaining
 * methods throw RuntimeException. The PlaybackControl passed to the constructor is not stored.
 */
package com.garlemex.sdk.internal.c.player

import com.garlemex.sdk.internal.ca.listener.PlaybackControl
import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.player.MediaPlayer2
import com.garlemex.sdk.internal.player.PlayerSubscriptions

class PlayerStub(
    exoPlayer: PlaybackControl
): MediaPlayer2 {

    /**
     * Backing field for pitch; it starts at -15, the same starting value that PlayerController2
     * gives its pitch.
     */
    private var exoPlayerVolume = -15F

    override fun setRepeat(repeat: Boolean) {
    }

    /**
     * Returns without effect, and reading isPlaying afterwards still throws.
     */
    override fun setPlaying(playing: Boolean) {
    }

    override fun setCacheEnabled(enabled: Boolean) {
    }

    override fun setSpeed(speed: Float) {
    }

    override val isPlaying: Boolean
        get() = throw RuntimeException("not implemented yet")

    override var volume: Double
        get() = throw RuntimeException("not implemented yet")
        set(volume) {
        }

    override val isBuffering: Boolean
        get() = throw RuntimeException("not implemented yet")

    override val isPaused: Boolean
        get() = throw RuntimeException("not implemented yet")

    override val speed: Float
        get() = throw RuntimeException("not implemented yet")

    /**
     * Throws instead of returning an answer, so any seek check on this player ends in an
     * exception.
     */
    override fun canSeekTo(position: Double): Boolean {
        throw RuntimeException("not implemented yet")
    }

    override val isReady: Boolean
        get() = throw RuntimeException("not implemented yet")

    override var pitch: Float
        get() = exoPlayerVolume
        /**
         * This stores the value in the field that pitch reads back, so pitch always returns the
         * last value set. It does not touch any other player state.
         */
        set(speed) {
            exoPlayerVolume = speed
        }

    override fun setLooping(looping: Boolean) {
    }

    /**
     * Unlike the other setters, assigning source also throws, so this player cannot be given a
     * track.
     */
    override var source: Downloadable?
        get() = throw RuntimeException("not implemented yet")
        set(source) {
            throw RuntimeException("not implemented yet")
        }

    override fun isPositionValid(position: Double?): Boolean {
        throw RuntimeException("not implemented yet")
    }

    override fun seekTo(
        source: Downloadable,
        position: Double
    ) {
        throw RuntimeException("not implemented yet")
    }

    override val position: Double
        get() = throw RuntimeException("not implemented yet")

    override val isEnded: Boolean
        get() = throw RuntimeException("not implemented yet")

    override val duration: Double
        get() = throw RuntimeException("not implemented yet")

    override val bufferPosition: Double
        get() = throw RuntimeException("not implemented yet")

    override val isActive: Boolean
        get() = throw RuntimeException("not implemented yet")

    override var isMuted: Boolean
        get() = throw RuntimeException("not implemented yet")
        set(muted) {
        }

    override fun setShuffle(shuffle: Boolean) {
    }

    override val output: Downloadable?
        get() = throw RuntimeException("not implemented yet")

    /**
     * Both release and reset throw, so disposing of this player through either one raises an
     * exception.
     */
    override fun release() {
        throw RuntimeException("not implemented yet")
    }

    override val subscriptions: PlayerSubscriptions
        get() = throw RuntimeException("not implemented yet")

    override fun reset() {
        throw RuntimeException("not implemented yet")
    }

    override var balance: Float
        get() = throw RuntimeException("not implemented yet")
        set(balance) {
        }

    /**
     * Setting tempo does nothing and reading it throws, the same split as volume, balance and
     * isMuted.
     */
    override var tempo: Float
        get() = throw RuntimeException("not implemented yet")
        set(pitch) {
        }
}
