package com.garlemex.sdk.internal.player.transition

import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.garlemex.sdk.internal.player.PlayerControls
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController

import deezer.kustomexport.KustomExport

/**
 * Extends [com.garlemex.sdk.internal.core.playback.PlaybackController] with playback controls and state.
 */
@KustomExport
interface PlaybackController : com.garlemex.sdk.internal.core.playback.PlaybackController,
    PlayerControls {

    /**
     * Transition to an ExtendedPlaybackController
     */
    fun setTransition(player: ExtendedPlaybackController, index: Int)

    /**
     * Set observers
     */
    fun setObservers(observers: PlaybackObservers)

    /**
     * Speed is set here; PlayerControls only reads it.
     */
    fun setSpeed(speed: Float)

    /**
     * Starts or pauses playback; next and previous move through the queue and tell whether there
     * was an item to move to.
     */
    fun setPlaying(playing: Boolean)
    fun setCacheEnabled(enabled: Boolean)
    fun next(): Boolean
    fun previous(): Boolean

    fun isShuffling(): Boolean
    fun isRepeating(): Boolean
    /**
     * canSeekToStart calls this with position 0.0, so both share this logic.
     */
    fun canSeekTo(index: Int, position: Double): Boolean

    /**
     * Same as [canSeekTo] at position 0
     */
    fun canSeekToStart(index: Int): Boolean = canSeekTo(index, 0.0)

    val observers: PlaybackObservers
    fun isPlaying2(): Boolean
    fun getPlaybackState(): PlayerState2
    fun isReady2(): Boolean
    fun isCurrentIndex(index: Int): Boolean
    fun isQueued(index: Int): Boolean

    /**
     * These are redeclared without bodies, so implementers must define them even if a parent
     * interface gives a default.
     */
    override fun isPositionValid(position: Double?): Boolean
    override fun clear()
    override val isEnded: Boolean
    override val isActive: Boolean
    override var isMuted: Boolean

}
