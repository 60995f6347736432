/*
 * Defines the contract a player exposes to its callers. Media is passed in as a Downloadable, and
 * every position, duration and seek value is a Double in seconds. Events come back through
 * listeners installed by the set methods, and Callback2 instances are attached with addCallback.
 */
package com.garlemex.sdk.internal.ca.listener

import com.garlemex.sdk.internal.ca.model.Downloadable

interface PlaybackControl {

    fun resume()

    fun pause()

    fun loadAt(downloadable: Downloadable, seconds: Double)

    fun load(downloadable: Downloadable?)

    fun release()

    fun getDurationSeconds(): Double?

    fun seekTo(seconds: Double)

    fun getBufferedPosition(): Double

    fun setStateListener(listener: StateListener)

    fun setTrackTypeListener(listener: TrackTypeListener)

    fun getPosition(): Double

    fun setPositionListener(listener: PositionListener)

    fun stop()

    fun getVolume(): Float

    fun setVolume(volume: Float)

    fun getPlaybackRate(): Float

    fun setPlaybackRate(playbackRate: Float)

    fun addCallback(callback: Callback2)

    val isPlaying: Boolean
}
