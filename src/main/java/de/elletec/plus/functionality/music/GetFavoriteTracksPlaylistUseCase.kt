/*
 * Gives access to the favorite-tracks playlist by forwarding to MusicPlaylistRepository without
 * processing the result.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import javax.inject.Inject

class GetFavoriteTracksPlaylistUseCase @Inject constructor(private val repo: MusicPlaylistRepository) {
    fun favoriteTracks() = repo.fetchFavoriteTracksPlaylist()
}
