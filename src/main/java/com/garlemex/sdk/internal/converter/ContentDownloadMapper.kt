/*
 * Converts a Content2 into TrackMetadata: the token in its mediaDetails is resolved through
 * timestampedIdMapper, and an inner ContentDownloadItem built from those details is wrapped in a
 * PlayableDecorator carrying the content id. The result is null whenever mediaDetails is null or
 * that token resolves to null.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.ca.model.TimestampedId
import com.garlemex.sdk.internal.ca.model.TrackMetadata
import com.garlemex.sdk.internal.domain.media.ContentDetails
import com.garlemex.sdk.internal.domain.media.Content2
import com.garlemex.sdk.internal.errors.PlayableDecorator

/**
 * Mapper for [Content2] to [TrackMetadata].
 */
internal class ContentDownloadMapper(
    private val timestampedIdMapper: (Any?) -> TimestampedId?,
    private val metadataMapper: (Any?) -> AudioQuality,
) : (Content2) -> TrackMetadata?
{
    override fun invoke(content: Content2): TrackMetadata? {
        return toDownloadItem(content)
    }

    private fun toDownloadItem(content: Content2): TrackMetadata? {
        // Two chained lets short-circuit, so timestampedIdMapper is never called without details
        // and nothing is built without a TimestampedId.
        return content.mediaDetails?.let { downloadItem ->
            timestampedIdMapper.invoke(downloadItem.token)?.let { timestampedId ->
                PlayableDecorator(
                    generatedId = content.id,
                    actual = ContentDownloadItem(downloadItem, timestampedId)
                )
            }
        }
    }

    /**
     * A [TrackMetadata] for a given [ContentDetails].
     */
    private inner class ContentDownloadItem(
        downloadItem: ContentDetails,
        override val timestampedId: TimestampedId
    ) : TrackMetadata {
        override val id = downloadItem.trackToken
        override val isExplicit = false
        override val imageUrl = downloadItem.quality
        override val title: String? = null
        /**
         * Mapped once at construction, one metadataMapper result per format, in the same order as
         * the formats.
         */
        override val artists = downloadItem.formats.map {
            metadataMapper.invoke(it)
        }
        override val rating = downloadItem.gain
    }
}
