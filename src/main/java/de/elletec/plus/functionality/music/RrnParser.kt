/*
 * Splits a colon-separated rrn into a media type and an identifier, both fixed at construction.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.MediaType

class RrnParser(rrn: String) {
    val type: MediaType?
    val identifier: String

    init {
        val list = rrn.split(":")
        // the media type is the second-to-last segment of the rrn
        val str = list.getOrNull(index = list.lastIndex - 1)
        // With fewer than two segments str is null, so the type is null.
        this.type = when(str) {
            "station" -> MediaType.RADIO_STATION
            "artist" -> MediaType.ARTIST
            "album" -> MediaType.ALBUM
            "track" -> MediaType.TRACK
            "playlist" -> MediaType.PLAYLIST
            else -> null
        }
        // Radio stations keep the whole rrn. For example, "x:album:42" gives ALBUM and "42".
        this.identifier = if (this.type == MediaType.RADIO_STATION) rrn else list.last()
    }
}
