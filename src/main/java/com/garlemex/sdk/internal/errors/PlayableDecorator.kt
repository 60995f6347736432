/*
 * Wraps a TrackMetadata and forwards each of the seven properties to it on every read, so the
 * wrapper reflects whatever the wrapped object returns at that moment.
 */
package com.garlemex.sdk.internal.errors

import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.ca.model.TimestampedId
import com.garlemex.sdk.internal.ca.model.TrackMetadata

/**
 * Decorator that delegates every member to [actual].
 */
internal class PlayableDecorator(
    generatedId: String,
    private val actual: TrackMetadata,
) : TrackMetadata {
    /**
     * No value is cached; each getter evaluates actual again.
     */
    override val id: String get() = actual.id
    override val artists: List<AudioQuality> get() = actual.artists
    override val title: String? get() = actual.title
    override val timestampedId: TimestampedId? get() = actual.timestampedId
    override val imageUrl: String? get() = actual.imageUrl
    override val rating: Float? get() = actual.rating
    override val isExplicit: Boolean get() = actual.isExplicit
}
