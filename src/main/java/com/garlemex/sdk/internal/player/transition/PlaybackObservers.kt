package com.garlemex.sdk.internal.player.transition

import com.garlemex.sdk.internal.ca.model.MediaValue
import com.garlemex.sdk.internal.core.util.Disposable2

import deezer.kustomexport.KustomExport

/**
 * Set observers to monitor playback state
 */
@KustomExport
interface PlaybackObservers {

    /**
     * Observe any queue state change
     *
     * @return [Disposable2] resource to be disposed
     */
    fun observeChanges(callback: (MediaValue) -> Unit): Disposable2

    /**
     * Observe track updates
     *
     * @return [Disposable2] resource to be disposed
     */
    fun observeTrack(callback: (PlaybackEvent) -> Unit): Disposable2

    /**
     * Observe playback state
     *
     * @return [Disposable2] resource to be disposed
     */
    fun observeState(callback: (PlaybackEvent) -> Unit): Disposable2

    /**
     * Observe queue actions
     *
     * @return [Disposable2] resource to be disposed
     */
    fun observeQueue(callback: (String) -> Unit): Disposable2

    /**
     * Observe playback error
     *
     * @return [Disposable2] resource to be disposed
     */
    fun observeError(callback: (PlaybackEvent) -> Unit): Disposable2

    /**
     * Observe position change
     *
     * @return [Disposable2] resource to be disposed
     */
    fun observePosition(callback: (PlaybackEvent) -> Unit): Disposable2

    /**
     * Observe progress change
     *
     * @return [Disposable2] resource to be disposed
     */
    fun observeProgress(callback: (PlaybackEvent) -> Unit): Disposable2

}
