/*
 * Declares a play-queue contract exported through KustomExport. It offers read-only size, position
 * and playback flags, and mutators that insert, move, remove, clear or replace items. Each
 * listener registration returns a Disposable; dispose it to stop callbacks.
 */
package com.garlemex.sdk.internal.core.playback

import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.ca.model.RepeatMode2
import com.garlemex.sdk.internal.core.playback.ext.ExtendedPlaybackController
import com.garlemex.sdk.internal.core.util.Disposable
import deezer.kustomexport.KustomExport

/**
 * A play queue: queue holds the media sessions, current and repeatModes the repeat mode in use and those offered.
 */
@KustomExport
interface PlaybackController {
    val size: Int
    val duration2: Int
    val repeatModes: List<RepeatMode2>
    val queue: List<MediaSession>
    val index: Int
    val current: RepeatMode2?
    val isPlaying3: Boolean
    val isBuffering2: Boolean
    val isPaused2: Boolean
    val isRepeating2: Boolean
    val position2: Int

    fun setShuffle2(shuffled: Boolean): Boolean

    fun insertAll(items: List<MediaSession>, position: Int)

    fun enqueue(item: RepeatMode2)

    fun move(from: Int, to: Int)

    fun removeAt(index: Int)

    fun clear()

    fun canRepeat(mode: RepeatMode2?): Boolean

    /**
     * The four register methods hand listeners a QueueSnapshot, an ExtendedPlaybackController, a
     * StreamConfig or a TrackPair, in that order.
     */
    fun onTrackChanged(listener: (QueueSnapshot) -> Unit): Disposable

    fun onPlayed(listener: (ExtendedPlaybackController) -> Unit): Disposable

    fun onError(listener: (StreamConfig) -> Unit): Disposable

    fun subscribe(listener: (TrackPair) -> Unit): Disposable

    /**
     * setIndex and setTracks replace the position and the whole list, unlike insertAll and
     * enqueue, which add to the queue.
     */
    fun setIndex(index: Int)

    fun setTracks(tracks: List<MediaSession>)
}
