/*
 * Fills the TrackUrlSource role with a stub. Both methods throw a RuntimeException before reading
 * any argument, so callers never receive a ResolvedMedia from it.
 */
package com.garlemex.sdk.internal.errors

import com.garlemex.sdk.internal.core.media.ResolvedMedia
import com.garlemex.sdk.internal.engine.resolve.TrackUrlSource

/**
 * Track URL source whose methods are not implemented and always throw.
 */
internal class NotImplementedProvider : TrackUrlSource {
    override fun resolveTrackUrl(
        id: String,
        md5: String,
        md5Origin: String,
        mediaType: String,
        token: String,
        formats: IntArray
    ): ResolvedMedia {
        throw RuntimeException("TODO not implemented yet")
    }

    /**
     * The list form fails as a whole, even when every list is empty.
     */
    override fun resolveUrls(
        trackTokens: List<String>,
        conditionsPlan: List<String>,
        contextTokens: List<String>,
        testParams: List<String>,
        contexts: List<String>,
        sources: List<String>,
        formats: IntArray
    ): List<ResolvedMedia> {
        throw RuntimeException("TODO not implemented yet")
    }
}
