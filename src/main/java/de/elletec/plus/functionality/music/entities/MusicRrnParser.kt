/*
 * Splits an RRN on colons once, at construction, and derives a media type and a content id from
 * its last segments.
 */
package de.elletec.plus.functionality.music.entities

import de.elletec.plus.entities.common.MediaType

internal class MusicRrnParser(rrn: String) {

    val mediaType: MediaType?
    val contentId: String

    init {
        val splitArray = rrn.split(":")
        // The media type is the second-to-last segment, the id the last one
        val mediaTypeString = splitArray.getOrNull(splitArray.lastIndex - 1)

        // An unknown segment, or an RRN without colons (getOrNull on index -1), yields null.
        mediaType = when (mediaTypeString) {
            "station" -> MediaType.RADIO_STATION
            "artist" -> MediaType.ARTIST
            "album" -> MediaType.ALBUM
            "track" -> MediaType.TRACK
            "playlist" -> MediaType.PLAYLIST
            else -> null
        }
        // Stations keep the whole RRN as their id; for example, rrn:music:deezer:track:42 yields
        // 42.
        contentId = if (mediaType == MediaType.RADIO_STATION) {
            rrn
        } else {
            splitArray.last()
        }
    }
}
