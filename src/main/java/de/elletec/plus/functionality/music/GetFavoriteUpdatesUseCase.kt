package de.elletec.plus.functionality.music

import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository

class GetFavoriteUpdatesUseCase(private val musicPlaylistRepository: MusicPlaylistRepository) {
    /**
     * Returns the repository's observeFavoriteUpdates result unchanged.
     */
    fun favoriteUpdates() = musicPlaylistRepository.observeFavoriteUpdates()
}
