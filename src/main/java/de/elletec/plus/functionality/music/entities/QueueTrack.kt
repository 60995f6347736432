/*
 * A queue entry's display data: title, artist names, cover, duration and album.
 */
package de.elletec.plus.functionality.music.entities

data class QueueTrack(
    val id: String,
    val title: String,
    val artist: List<String>,
    val coverUrl: String?,
    val duration: Int,
    val album: String?,
)
