package com.garlemex.sdk.internal.domain.track

/**
 * The metadata of one track as the GraphQL track repository maps it: title, length, main artist and album.
 */
internal data class Query2(
    val id: String,
    val title: String,
    val durationInSeconds: Int,
    val artist: String,
    val album: Album,
)
