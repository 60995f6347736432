package com.garlemex.sdk.internal.logging.events

import com.garlemex.sdk.internal.logging.content.ContentItem
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.logging.records.ErrorRecord

/**
 * A playback failure to be logged, made from a playback event by ResultMapper: a detailed playback
 * error (service or unexpected failure) or a media playback error (media failure), each with the
 * content item that was playing.
 */
sealed class LogEvent

data class DetailedPlaybackError(
    val details: ErrorRecord,
    val item: ContentItem
) : LogEvent()

data class MediaPlaybackError(
    val core: ErrorDetail,
    val item: ContentItem
) : LogEvent()
