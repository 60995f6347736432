package com.garlemex.sdk.internal.core.playback

import com.garlemex.sdk.internal.ca.model.Action
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.internal.core.util.Disposable
import deezer.kustomexport.KustomExport

/**
 * The tracks property exposes RepeatMode2 items, but setTracks takes Action values.
 */
@KustomExport
interface PlaybackController {
    val size: Int
    val duration2: Int
    val tracks: List<RepeatMode2>
    val queue: List<RepeatMode2>
    val index: Int
    val current: RepeatMode2?
    val isPlaying3: Boolean
    val isBuffering2: Boolean
    val isPaused2: Boolean
    val isRepeating2: Boolean
    val position2: Int

    fun setShuffle2(shuffled: Boolean): Boolean

    fun insertAll(items: List<RepeatMode2>, position: Int)

    fun enqueue(item: RepeatMode2)

    fun move(from: Int, to: Int)

    fun removeAt(index: Int)

    fun clear()

    fun canRepeat(mode: RepeatMode2): Boolean

    /**
     * Each registration returns a Disposable that the caller owns. Disposing it is the caller's
     * way to stop receiving that listener's callbacks.
     */
    fun onTrackChanged(listener: (RepeatMode2) -> Unit): Disposable

    fun onPlayed(listener: (Boolean) -> Unit): Disposable

    fun onError(listener: (Throwable) -> Unit): Disposable

    fun subscribe(listener: (Boolean) -> Unit): Disposable

    fun setIndex(index: Int)

    fun setTracks(tracks: List<Action>)
}
