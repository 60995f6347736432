/*
 * Splits every MediaType into video or non-video through one exhaustive when.
 */
@file:JvmName("MediaTypeKt")

package de.elletec.plus.entities.common

fun MediaType.isVideo(): Boolean {
    // There is no else branch, so a new MediaType constant breaks compilation until it is assigned
    // to one side.
    return when (this) {
        MediaType.MOVIE, MediaType.LIVE_STREAM, MediaType.LIVE_EVENT,
        MediaType.SERIES, MediaType.SERIES_EPISODE,
        -> true

        MediaType.ALBUM, MediaType.ARTIST, MediaType.AUDIOBOOK,
        MediaType.DEEZER_FLOW_MOOD, MediaType.DEEZER_USER, MediaType.EXTERNAL, MediaType.FLOW,
        MediaType.PLAYLIST, MediaType.PLAYLIST_SMART_TRACK, MediaType.PODCAST, MediaType.PODCAST_EPISODE, MediaType.RADIO_STATION,
        MediaType.TRACK,
        -> false
    }
}
