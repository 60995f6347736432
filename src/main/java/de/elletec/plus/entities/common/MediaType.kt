/*
 * Enumerates the media kinds used across the entities; @Keep stops code shrinking from removing or
 * renaming its constants.
 */
package de.elletec.plus.entities.common

import androidx.annotation.Keep

@Keep
enum class MediaType {

    ALBUM,

    ARTIST,

    AUDIOBOOK,

    /**
     * A user of the Deezer music integration.
     */
    DEEZER_USER,

    DEEZER_FLOW_MOOD,

    EXTERNAL,

    FLOW,

    LIVE_EVENT,

    LIVE_STREAM,

    MOVIE,

    PLAYLIST,

    PLAYLIST_SMART_TRACK,

    PODCAST,

    PODCAST_EPISODE,

    RADIO_STATION,

    SERIES,

    SERIES_EPISODE,

    TRACK,
}
