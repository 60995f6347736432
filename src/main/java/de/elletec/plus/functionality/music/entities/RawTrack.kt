package de.elletec.plus.functionality.music.entities

import de.elletec.plus.entities.common.MediaType

/**
 * A track known only by its ids, as the player queue and the offline store hold it. Without a
 * container the track is its own context.
 */
data class RawTrack(
    val id: String,
    val mediaId: String? = null,
    val context: TrackContext = TrackContext(id, MediaType.TRACK),
)
