/*
 * Hands one rrn to the repository's music-favourite delete and returns that flow.
 */
package de.elletec.plus.interactor.usecases.favorites

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.interactor.repositories.FavoritesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Removes a music item from the music favourites.
 */
class DeleteMusicFavoriteUseCase @Inject constructor(
    private val repository: FavoritesRepository,
) {
    /**
     * Unlike the add, no origin is taken; a successful delete carries only Unit as data.
     */
    operator fun invoke(serviceId: Rrn): Flow<LoadEvent<Unit>> = repository.deleteMusicFavorite(serviceId)
}
