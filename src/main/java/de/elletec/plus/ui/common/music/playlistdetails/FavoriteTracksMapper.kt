/*
 * Lists the playlist map's values, overlays persisted favorite status and sets isPlaying where the
 * id equals currentMediaId.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Track

internal object FavoriteTracksMapper {
    suspend fun mapWithFavorites(
        playlistTracks: Map<String, Track>,
        persistedFavorites: Map<String, Track>,
        currentMediaId: String
    ): List<Track> {
        return playlistTracks.values.map {
            // The lookup uses the track's id, not its map key; if the id is absent, the track
            // keeps its own isFavorite.
            val favorite = persistedFavorites[it.id]
            it.copy(
                isFavorite = favorite?.isFavorite ?: it.isFavorite,
                isPlaying = it.id == currentMediaId
            )
        }
    }
}
