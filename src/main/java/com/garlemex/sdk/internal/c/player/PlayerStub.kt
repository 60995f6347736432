package com.garlemex.sdk.internal.c.player

import com.garlemex.sdk.internal.ca.listener.PlaybackControl
import com.garlemex.sdk.internal.ca.model.Downloadable
import com.garlemex.sdk.internal.player.MediaPlayer2
import com.garlemex.sdk.internal.player.PlayerSubscriptions

/**
 * Only setSpeed and pitch keep state here. The other setters that return Unit do nothing, and the
 * remaining getters and actions throw RuntimeException.
 */
class PlayerStub(
    exoPlayer: PlaybackControl
): MediaPlayer2 {

    /**
     * Holds the value last passed to setSpeed, which pitch returns; before any setSpeed call pitch
     * returns -15.
     */
    private var exoPlayerVolume = -15F

    override fun setRepeat(repeat: Boolean) {
    }

    override val isPlaying: Boolean
        get() = throw RuntimeException("not implemented yet")

    override fun setVolume(volume: Double) {
    }

    override val volume: Double
        get() = throw RuntimeException("not implemented yet")

    override val isBuffering: Boolean
        get() = throw RuntimeException("not implemented yet")

    override val isPaused: Boolean
        get() = throw RuntimeException("not implemented yet")

    override val speed: Float
        get() = throw RuntimeException("not implemented yet")

    override fun canSeekTo(position: Double): Boolean {
        throw RuntimeException("not implemented yet")
    }

    override val isReady: Boolean
        get() = throw RuntimeException("not implemented yet")

    /**
     * This stores the speed argument in the field that pitch reads back, so pitch always returns
     * the last speed set. It does not touch any other player state.
     */
    override fun setSpeed(speed: Float) {
        exoPlayerVolume = speed
    }

    override val pitch: Float
        get() = exoPlayerVolume

    override fun setLooping(looping: Boolean) {
    }

    override fun setMuted(muted: Boolean) {
    }

    override val source: Downloadable?
        get() = throw RuntimeException("not implemented yet")

    override fun setSource(source: Downloadable?) {
        throw RuntimeException("not implemented yet")
    }

    override fun isPositionValid(position: Double?): Boolean {
        throw RuntimeException("not implemented yet")
    }

    override fun setPitch(pitch: Float) {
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

    override val isMuted: Boolean
        get() = throw RuntimeException("not implemented yet")

    override fun setShuffle(shuffle: Boolean) {
    }

    override val output: Downloadable?
        get() = throw RuntimeException("not implemented yet")

    override fun release() {
        throw RuntimeException("not implemented yet")
    }

    override fun setBalance(balance: Float) {
    }

    override val subscriptions: PlayerSubscriptions
        get() = throw RuntimeException("not implemented yet")

    override fun reset() {
        throw RuntimeException("not implemented yet")
    }

    override val balance: Float
        get() = throw RuntimeException("not implemented yet")

    override val tempo: Float
        get() = throw RuntimeException("not implemented yet")
}
