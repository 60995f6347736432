package com.garlemex.sdk.internal.mediaerror

import com.garlemex.sdk.internal.core.media.MediaRequest

/**
 * A DRM player error decorator
 *
 */

data class DrmMediaServiceError (
    val error: PlaybackError,
    val originId: String,
    val trackType: String,
    val requestOrigin: MediaRequest.PlaybackPhase
)
