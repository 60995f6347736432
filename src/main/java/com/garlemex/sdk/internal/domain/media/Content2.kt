package com.garlemex.sdk.internal.domain.media

/**
 * A track id with its media details, null when the response carried no media.
 */
internal data class Content2(
    val id: String,
    val mediaDetails: ContentDetails?,
)
