/*
 * Exposes the repository's stream of favourite actions to callers.
 */
package de.elletec.plus.interactor.usecases.favorites

import de.elletec.plus.entities.favorites.FavoriteAction
import de.elletec.plus.interactor.repositories.FavoritesRepository
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The favourites added or deleted from now on.
 */
class FavoriteChangeUseCase @Inject constructor(
    private val repository: FavoritesRepository,
) {
    /**
     * Not wrapped in LoadEvent, unlike the other favourite use cases: each emission is a
     * FavoriteAction.
     */
    fun execute(): Flow<FavoriteAction> = repository.observeFavorites()

    /**
     * Lets callers write useCase() instead of execute().
     */
    operator fun invoke() = execute()
}
