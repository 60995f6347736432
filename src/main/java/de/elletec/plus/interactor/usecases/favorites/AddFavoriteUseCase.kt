package de.elletec.plus.interactor.usecases.favorites

import de.elletec.plus.entities.favorites.AddFavorite
import de.elletec.plus.interactor.repositories.FavoritesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Adds the item with the given id to the favourites of the signed-in user.
 */
class AddFavoriteUseCase @Inject constructor(
    private val repository: FavoritesRepository,
) {
    fun execute(id: String): Flow<LoadEvent<AddFavorite>> = repository.addFavorite(id)

    operator fun invoke(id: String) = execute(id)
}
