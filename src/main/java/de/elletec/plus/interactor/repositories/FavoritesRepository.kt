package de.elletec.plus.interactor.repositories

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface FavoritesRepository {
    fun observeFavorite(id: String): Flow<LoadEvent<*>>

    fun observeIsFavorite(id: String): Flow<LoadEvent<Boolean>>

    /**
     * Looks up many rrns at once, passing an origin with the request.
     */
    fun observeFavoritesByRrns(
        rrns: List<Rrn>,
        origin: MusicFavoriteOrigin,
    ): Flow<LoadEvent<List<*>?>>

    /**
     * The list inside the load event is nullable, so callers must handle null apart from an empty
     * list.
     */
    fun observeFavorites(): Flow<LoadEvent<List<*>?>>

    /**
     * Adding a favorite takes an origin, but removing one does not.
     */
    fun addFavorite(id: Rrn, origin: MusicFavoriteOrigin): Flow<LoadEvent<*>>

    fun removeFavorite(id: Rrn): Flow<LoadEvent<Unit>>

    fun observeFavoritesByType(
        type: PurposeFilterFavorites
    ): Flow<LoadEvent<List<*>?>>
}
