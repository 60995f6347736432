/*
 * Describes track metadata for a MediaSession; id, artists and isExplicit are non-null, and the
 * rest may be null.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
interface TrackMetadata {
    val id: String
    val title: String?
    val artists: List<AudioQuality>
    val timestampedId: TimestampedId?
    val imageUrl: String?
    val rating: Float?
    val isExplicit: Boolean
}
