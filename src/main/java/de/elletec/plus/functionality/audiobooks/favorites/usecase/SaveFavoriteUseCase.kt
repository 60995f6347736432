/*
 * Maps a favorite toggle onto the repository: true adds the favorite, false removes it.
 */
package de.elletec.plus.functionality.audiobooks.favorites.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.favorites.repository.AudiobooksFavoritesRepository

import javax.inject.Inject

class SaveFavoriteUseCase @Inject constructor(
    private val repository: AudiobooksFavoritesRepository
) {
    /**
     * The returned flow is whichever repository call matches the flag.
     */
    fun setFavorite(rrn: Rrn, isFavorite: Boolean) =
        when (isFavorite) {
            true -> repository.addFavorite(rrn)
            false -> repository.removeFavorite(rrn)
        }
}
