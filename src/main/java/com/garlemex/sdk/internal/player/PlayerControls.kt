/*
 * State flags, tunable audio properties and position queries for a player, plus looping, shuffle
 * and repeat switches.
 */
package com.garlemex.sdk.internal.player

import deezer.kustomexport.KustomExport

@KustomExport
interface PlayerControls {
    val isReady: Boolean
    val isPlaying: Boolean
    val isBuffering: Boolean
    val isPaused: Boolean
    val isEnded: Boolean
    val speed: Float
    var pitch: Float
    var tempo: Float
    var volume: Double
    var isMuted: Boolean
    var balance: Float
    val isActive: Boolean
    val position: Double
    val duration: Double

    fun canSeekTo(position: Double): Boolean

    val bufferPosition: Double

    /**
     * Takes a nullable position, so callers can test an absent value directly.
     */
    fun isPositionValid(position: Double?): Boolean

    fun setLooping(looping: Boolean)

    fun setShuffle(shuffle: Boolean)

    fun setRepeat(repeat: Boolean)

}
