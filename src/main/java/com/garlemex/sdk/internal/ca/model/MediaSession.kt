/*
 * Describes a playback session in which metadata is the only mutable property.
 */
package com.garlemex.sdk.internal.ca.model

import deezer.kustomexport.KustomExport

@KustomExport
interface MediaSession {
    var metadata: TrackMetadata?
    val contentId: ContentId
    val sourceInfo: StringPair
    val source: PlaybackSource
}
