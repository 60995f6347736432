package com.garlemex.sdk.internal.domain.media

import com.garlemex.sdk.internal.net.response.ExpirableToken

/**
 * The media of one track: its stream token, track token, quality, gain, available formats and rights.
 */
internal data class ContentDetails(
    val token: ExpirableToken,
    val trackToken: String,
    val quality: String,
    val gain: Float?,
    val formats: List<AudioFormat?>,
    val rights: MediaRights2,
)
