package com.garlemex.sdk.internal.domain.track

/**
 * The album part of a track's metadata: its title and first cover URL (empty when absent).
 */
internal data class Album(
    val title: String,
    val coverUrl: String,
)
