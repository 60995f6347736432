/*
 * Loads a track entry from the cache first, and from the network when the cached one is missing or
 * unusable, choosing the content type from the unique origin id.
 */
package com.garlemex.sdk.internal.media

import com.garlemex.sdk.internal.core.ids.ReliveSocketUtils
import com.garlemex.sdk.internal.errors.ContentSource2
import com.garlemex.sdk.internal.errors.MediaLoader
import com.garlemex.sdk.internal.mediaerror.MediaServiceError
import com.garlemex.sdk.internal.mediaerror.PlaybackError

internal class TrackProvider(private val repository: TrackFetcher) {
    fun load(uniqueOriginId: MediaIds): TrackCacheEntry {
        // Computed outside the try, so an unsupported type fails at once instead of falling
        // through to the network.
        val trackType = toTrackType(uniqueOriginId)

        // A PlaybackError from the cache read is swallowed and the network is tried, while other
        // exceptions propagate.
        try {
            val cachedTrack =
                repository.fetch(uniqueOriginId, MediaLoader.Source2.CACHE, trackType)
            if (cachedTrack.isUsable) {
                return cachedTrack
            }
        } catch (ignored: PlaybackError) {
        }
        return loadFromNetwork(uniqueOriginId)
    }

    private fun toTrackType(uniqueOriginId: MediaIds): ContentSource2 {
        val typeStr: String = ReliveSocketUtils.typeCode(uniqueOriginId.uniqueOriginId)
        return when (typeStr) {
            "0" -> ContentSource2.DEEZER
            "1" -> ContentSource2.USER
            "3" -> ContentSource2.EPISODE
            else -> throw MediaServiceError.MediaServiceFailure("Track type $typeStr not supported!")
        }
    }

    /**
     * Skips the cache and always fetches from the network.
     */
    fun loadFromNetwork(uniqueOriginId: MediaIds): TrackCacheEntry {
        val trackType = toTrackType(uniqueOriginId)
        return repository.fetch(uniqueOriginId, MediaLoader.Source2.NETWORK, trackType)
    }

}
