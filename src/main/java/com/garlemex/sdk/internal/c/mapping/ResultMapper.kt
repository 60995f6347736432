/*
 * Converts a playback event into a log event: the event's media session becomes a content item
 * through the media mapper, and the event's status picks which error mapper runs. Media errors go
 * through the composite mapper and yield a media playback error. Service errors and unexpected
 * errors both yield a detailed playback error that carries an error record.
 */
package com.garlemex.sdk.internal.c.mapping

import com.garlemex.sdk.internal.logging.events.DetailedPlaybackError
import com.garlemex.sdk.internal.logging.events.LogEvent
import com.garlemex.sdk.internal.logging.events.MediaPlaybackError
import com.garlemex.sdk.internal.logging.content.ContentItem
import com.garlemex.sdk.internal.logging.details.ErrorDetail
import com.garlemex.sdk.internal.logging.records.ErrorRecord
import com.garlemex.sdk.internal.logging.playback.PlaybackErrorMapper
import com.garlemex.sdk.internal.c.mapping.failures.CompositeErrorMapper
import com.garlemex.sdk.internal.c.mapping.media.MediaTypeMapper
import com.garlemex.sdk.internal.ca.error.MediaError2
import com.garlemex.sdk.internal.ca.error.ServiceError
import com.garlemex.sdk.internal.ca.error.UnexpectedError
import com.garlemex.sdk.internal.ca.model.MediaSession
import com.garlemex.sdk.internal.player.transition.PlaybackEvent

/**
 * Every mapper has a default, so a no-argument instance wires the full chain.
 */
class ResultMapper(
    private val coreMapper: Mapper<MediaError2, ErrorDetail> = CompositeErrorMapper(),
    private val playbackMapper: Mapper<ServiceError, ErrorRecord> = PlaybackErrorMapper(),
    private val transportMapper: Mapper<UnexpectedError, ErrorRecord> = TransportErrorMapper(),
    private val mediaMapper: Mapper<MediaSession, ContentItem> = MediaTypeMapper()
) : Mapper<PlaybackEvent, LogEvent> {
    override fun map(event: PlaybackEvent): LogEvent {
        val content = event.source
        // The item is mapped before branching, so each log event carries the same content item
        // whichever status arrives.
        val item = mediaMapper.map(content)
        // The when has no else branch, so it compiles only while these three branches cover every
        // status type.
        return when (val status = event.status) {
            is MediaError2 -> MediaPlaybackError(
                core = coreMapper.map(status),
                item = item
            )

            is ServiceError -> DetailedPlaybackError(
                details = playbackMapper.map(status),
                item = item
            )

            is UnexpectedError -> DetailedPlaybackError(
                details = transportMapper.map(status),
                item = item
            )
        }
    }
}
