package de.elletec.plus.interactor.usecases.favorites

import de.elletec.plus.interactor.repositories.FavoritesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Removes the item with the given id from the favourites of the signed-in user.
 */
class DeleteFavoriteUseCase @Inject constructor(
    private val repository: FavoritesRepository,
) {
    fun execute(id: String): Flow<LoadEvent<Boolean>> = repository.deleteFavorite(id)

    operator fun invoke(id: String) = execute(id)
}
