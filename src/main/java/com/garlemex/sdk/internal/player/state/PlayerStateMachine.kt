/*
 * Holds one PlayerState and rebuilds it through create on every mutator, each call replacing one
 * input and keeping the rest. The observable delegate logs every assignment and calls
 * onStateChanged, after storing, only when the derived playbackState differs.
 */
package com.garlemex.sdk.internal.player.state

import com.garlemex.sdk.internal.ca.model.PlayerState2
import com.garlemex.sdk.internal.core.util.Logger2

import kotlin.properties.Delegates

/**
 * A null logger turns off debug output.
 */
internal class PlayerStateMachine(
    private val logger: Logger2? = Logger2("PlayerStateMachine"),
    val onStateChanged: (PlayerState2) -> Unit
) {
    /**
     * All inputs start idle, matching what create would derive from them.
     */
    internal var playerState: PlayerState by Delegates.observable(
        initialValue = PlayerState(
            track = PlayerState2.IDLE,
            buffering = false,
            phase = PlayerPhase.IDLE,
            prepared = false,
            playbackState = PlayerState2.IDLE
        )
    ) { _, oldValue, newValue ->
        logger?.debug { "set playerState to $newValue" }
        // Changes that leave playbackState equal are not reported, e.g. setError on an IDLE track
        // while prepared stays PREPARING.
        if (oldValue.playbackState != newValue.playbackState) {
            logger?.debug { "onPlaybackStateChanged ${newValue.playbackState}" }
            onStateChanged(newValue.playbackState)
        }
    }

    fun setPlaybackState(playbackState: PlayerState2) {
        // Buffering is cleared, so an IDLE track while prepared still yields PREPARING.
        this.playerState = create(
            phase = this.playerState.phase,
            track = playbackState,
            buffering = false,
            prepared = this.playerState.prepared
        )
    }

    fun setPrepared(prepared: Boolean) {
        this.playerState = create(
            phase = this.playerState.phase,
            track = this.playerState.track,
            buffering = this.playerState.buffering,
            prepared = prepared
        )
    }

    /**
     * Only setPlaybackState clears buffering; here it can only be raised.
     */
    fun startDownloading(downloading: Boolean) {
        this.playerState = create(
            phase = PlayerPhase.DOWNLOADING,
            track = this.playerState.track,
            buffering = this.playerState.buffering || downloading,
            prepared = this.playerState.prepared
        )
    }

    fun getPlaybackState(): PlayerState2 {
        return this.playerState.playbackState
    }

    /**
     * This phase alone gives PREPARING unless the track is BUFFERING or READY.
     */
    fun startPreparing() {
        this.playerState = create(
            phase = PlayerPhase.PREPARING,
            track = this.playerState.track,
            buffering = this.playerState.buffering,
            prepared = this.playerState.prepared
        )
    }

    /**
     * Same effect as stop: phase back to IDLE.
     */
    fun setIdle() {
        this.playerState = create(
            phase = PlayerPhase.IDLE,
            track = this.playerState.track,
            buffering = this.playerState.buffering,
            prepared = this.playerState.prepared
        )
    }

    fun stop() {
        this.playerState = create(
            phase = PlayerPhase.IDLE,
            track = this.playerState.track,
            buffering = this.playerState.buffering,
            prepared = this.playerState.prepared
        )
    }

    /**
     * ERROR turns other tracks into IDLE unless buffering or prepared.
     */
    fun setError() {
        this.playerState = create(
            phase = PlayerPhase.ERROR,
            track = this.playerState.track,
            buffering = this.playerState.buffering,
            prepared = this.playerState.prepared
        )
    }

}
