package de.elletec.plus.functionality.music.entities

import de.elletec.plus.entities.common.MediaType

/**
 * The container a track is played from: its id and what kind of container it is.
 */
data class TrackContext(
    val id: String,
    val type: MediaType,
)
