/*
 * Wraps another MediaSource2 and keeps in memory the last track that was saved, loaded or cleared
 * through it, so that later loads can skip the wrapped source.
 */
package com.garlemex.sdk.internal.playback

import com.garlemex.sdk.internal.playback.contracts.MediaSource2
import com.garlemex.sdk.internal.playback.media.Track2

internal class CachedMediaSource(private val source: MediaSource2) : MediaSource2 {
    /**
     * The cache changes only when the wrapped source reports success, but the callback always
     * receives the result.
     */
    override fun save(track: Track2, callback: (Boolean) -> Unit) =
        source.save(track) { if (it) cachedTrack = track ; callback(it) }

    override fun clear(callback: (Boolean) -> Unit) =
        source.clear { if (it) cachedTrack = null ; callback(it) }

    /**
     * Only an empty cache reaches the wrapped source, and a null result leaves the cache empty, so
     * the next load asks the source again.
     */
    override fun load(callback: (Track2?) -> Unit) {
        cachedTrack.let {
            when (it) {
                null -> source.load { track -> cachedTrack = track ; callback(cachedTrack) }
                else -> callback(it)
            }
        }
    }

    var cachedTrack: Track2? = null
}
