package com.garlemex.sdk.internal.player.transition

import com.garlemex.sdk.internal.ca.model.PlayerStatus
import com.garlemex.sdk.internal.ca.model.Range2
import com.garlemex.sdk.internal.core.util.Disposable

import deezer.kustomexport.KustomExport

/**
 * Set observers to monitor playback state
 */
@KustomExport
interface PlaybackObservers {

    /**
     * Observe any queue state change
     *
     * @return [Disposable] resource to be disposed
     */
    fun observeChanges(callback: (SeekOffset) -> Unit): Disposable

    /**
     * Observe track updates
     *
     * @return [Disposable] resource to be disposed
     */
    fun observeTrack(callback: (QueueEntry) -> Unit): Disposable

    /**
     * Observe playback state
     *
     * @return [Disposable] resource to be disposed
     */
    fun observeState(callback: (TransitionPair) -> Unit): Disposable

    /**
     * Observe queue actions
     *
     * @return [Disposable] resource to be disposed
     */
    fun observeQueue(callback: (TransitionRequest) -> Unit): Disposable

    /**
     * Observe playback error
     *
     * @return [Disposable] resource to be disposed
     */
    fun observeError(callback: (PlaybackEvent) -> Unit): Disposable

    /**
     * Observe position change
     *
     * @return [Disposable] resource to be disposed
     */
    fun observePosition(callback: (PlayerStatus) -> Unit): Disposable

    /**
     * Observe progress change
     *
     * @return [Disposable] resource to be disposed
     */
    fun observeProgress(callback: (Range2) -> Unit): Disposable

}
