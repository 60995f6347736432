package com.garlemex.sdk.internal.media.url

import com.garlemex.sdk.internal.common.util.FrozenList
import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.media.TrackCacheEntry
import com.garlemex.sdk.internal.media.dto.TrackResponse
import com.garlemex.sdk.internal.mediaerror.PlaybackError

/** The media service's get_url API. */
internal interface TrackUrlService {
    fun fetchUrl(
        licenseToken: String,
        trackCollection: FrozenList<TrackCacheEntry>,
        formats: IntArray
    ): ParseResult<TrackResponse, PlaybackError>

    /** Attaches the request of [trackCollection] to [error] as its origin. */
    fun fetchRawUrls(
        error: PlaybackError,
        licenseToken: String,
        trackCollection: FrozenList<TrackCacheEntry>,
        formats: IntArray
    )
}
