/*
 * Pairs a track id with its media id; fromTracks uses orEmpty() when a track has no media.
 */
package de.elletec.plus.functionality.music.entities

data class TrackIds(
    val id: String,
    val mediaId: String,
) {
    companion object {
        fun fromTracks(tracks: List<Track>): List<TrackIds> = tracks.map { TrackIds(it.id, it.media?.id.orEmpty()) }
    }
}
