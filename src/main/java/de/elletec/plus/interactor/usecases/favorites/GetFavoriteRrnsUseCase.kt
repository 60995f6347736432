/*
 * Fetches the rrns of the favourites matching a purpose filter, straight from the repository.
 */
package de.elletec.plus.interactor.usecases.favorites

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.interactor.repositories.FavoritesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * The rrns of the signed-in user's favourites of the given kind.
 */
class GetFavoriteRrnsUseCase @Inject constructor(
    private val repository: FavoritesRepository,
) {
    /**
     * The filter is passed through unchanged, so the repository alone decides which favourites
     * match it.
     */
    fun execute(type: PurposeFilterFavorites): Flow<LoadEvent<List<Rrn>>> = repository.getFavoriteRrns(type)

    /**
     * Operator alias, so the use case can be called like a function with the same filter.
     */
    operator fun invoke(type: PurposeFilterFavorites) = execute(type)
}
