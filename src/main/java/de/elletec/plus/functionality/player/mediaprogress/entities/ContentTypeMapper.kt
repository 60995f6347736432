/*
 * Maps stream types to content types, and content types to content sources, so a track's stream
 * type reaches a source in two steps, as the progress mapper does. Both `when` blocks list every
 * case with no else, so adding a constant stops compilation until it is mapped here.
 */
package de.elletec.plus.functionality.player.mediaprogress.entities

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType

internal fun ContentType.toContentSource() = when (this) {
    ContentType.WATCH_FORMAT,
    ContentType.WATCH_EPISODE,
    ContentType.MOVIE,
    ContentType.LIVE_EVENT,
    ContentType.STATION,
    ContentType.FAST_STATION -> ContentSource.TV_NOW

    ContentType.PODCAST,
    ContentType.PODCAST_EPISODE,
    ContentType.AUDIOBOOK,
    ContentType.MUSIC,
    ContentType.RADIO -> ContentSource.AUDIO_NOW

    // Seasons, pages and unknown types fall back to the UNKNOWN source.
    ContentType.UNKNOWN,
    ContentType.TV_SEASON,
    ContentType.PAGE -> ContentSource.UNKNOWN
}

internal fun CbcStreamType.toContentType() = when (this) {
    CbcStreamType.PODCAST -> ContentType.PODCAST_EPISODE
    // VOD, live streams and live events all become MOVIE, so they share the TV_NOW source.
    CbcStreamType.VOD -> ContentType.MOVIE
    CbcStreamType.LIVE_STREAM -> ContentType.MOVIE
    CbcStreamType.LIVE_EVENT -> ContentType.MOVIE
    CbcStreamType.FAST_CHANNEL -> ContentType.FAST_STATION
    CbcStreamType.VOD_SERIES -> ContentType.WATCH_EPISODE
    CbcStreamType.VOD_SHOWS -> ContentType.WATCH_EPISODE
    CbcStreamType.RADIO -> ContentType.RADIO
    CbcStreamType.AUDIOBOOK -> ContentType.AUDIOBOOK
}
