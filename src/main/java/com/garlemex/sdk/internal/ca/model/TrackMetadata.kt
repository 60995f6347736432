package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
sealed interface TrackMetadata {
    val id: String
    val title: String
    val subtitle: String
    val artists: List<String>
    val timestampedId: TimestampedId
    val rating: Float?
    val isExplicit: Boolean
}
