/*
 * Extends PlayerControls with a settable source, a read-only output, event subscriptions, and
 * lifecycle calls such as reset and release.
 */
package com.garlemex.sdk.internal.player

import com.garlemex.sdk.internal.ca.model.Downloadable

import deezer.kustomexport.KustomExport

@KustomExport
interface MediaPlayer2: PlayerControls {

    val subscriptions: PlayerSubscriptions

    /**
     * Settable, unlike output, which callers can only read.
     */
    var source: Downloadable?

    val output: Downloadable?

    fun setSpeed(speed: Float)

    /**
     * Starts or pauses the renderer.
     */
    fun setPlaying(playing: Boolean)

    fun setCacheEnabled(enabled: Boolean)

    fun reset();

    fun release();

    fun seekTo(item: Downloadable, position: Double)

}
