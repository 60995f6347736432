/*
 * Resolves a media request into its list of resolved media, or a playback error, returned together
 * as one ParseResult.
 */
package com.garlemex.sdk.internal.media.resolver

import com.garlemex.sdk.internal.common.util.ParseResult
import com.garlemex.sdk.internal.core.media.MediaRequest
import com.garlemex.sdk.internal.core.media.ResolvedMedia
import com.garlemex.sdk.internal.mediaerror.PlaybackError

/** Resolves the media (urls) of a request. */
interface ResolverStore {
    fun resolve(request: MediaRequest): ParseResult<List<ResolvedMedia>, PlaybackError>
}
