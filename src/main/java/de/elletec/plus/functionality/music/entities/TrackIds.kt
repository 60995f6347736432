package de.elletec.plus.functionality.music.entities

data class TrackIds(
    val id: String,
    val mediaId: String,
)
