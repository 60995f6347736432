/*
 * Controls playback of a MediaSession and reports PlaybackState changes, either to observeState
 * lambdas or to StateListener objects registered per session.
 */
package com.garlemex.sdk.internal.download.state

import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.core.util.Disposable

import deezer.kustomexport.KustomExport

@KustomExport
interface PlaybackController {

    fun releaseSource(item: MediaSession)

    /**
     * Returns a Disposable that ends the observation.
     */
    fun observeState(listener: (PlaybackState) -> Unit): Disposable

    /**
     * Ties the listener to one session, unlike observeState.
     */
    fun addStateListener(item: MediaSession, listener: StateListener)

    fun play(item: MediaSession)

    fun pause(item: MediaSession)

}
