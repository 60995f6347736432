/*
 * Holds one fetched track token with its expiry, its rights flag and the media id the service
 * returned.
 */
package com.garlemex.sdk.internal.media

import com.garlemex.sdk.internal.core.util.Clock2
import java.util.Date

internal open class TrackCacheEntry(
    private val source: Clock2,
    private val expiryDate: Date?,
    private val trackToken: String,
    private val rightsGranted: Boolean,
    private val mediaId: String
) {
    /**
     * Recomputed on each read, so an entry becomes unusable once source.now() passes the expiry
     * time.
     */
    open val isUsable: Boolean
        get() = (trackToken.isNotEmpty() && expiryDate != null
                && expiryDate.time >= source.now()
                && rightsGranted)

    open fun getTrackToken(): String {
        return trackToken
    }

    open fun getMediaId(): String {
        return mediaId
    }
}
