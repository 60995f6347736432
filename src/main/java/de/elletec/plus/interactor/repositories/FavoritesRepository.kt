package de.elletec.plus.interactor.repositories

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.favorites.AddFavorite
import de.elletec.plus.entities.favorites.FavoriteAction
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface FavoritesRepository {
    fun addFavorite(id: String): Flow<LoadEvent<AddFavorite>>

    fun deleteFavorite(id: String): Flow<LoadEvent<Boolean>>

    /**
     * Adds many rrns at once, passing an origin with the request.
     */
    fun addMusicFavorites(
        rrns: List<Rrn>,
        origin: MusicFavoriteOrigin?,
    ): Flow<LoadEvent<Unit>>

    /**
     * The favourites added or deleted through this repository, as they happen.
     */
    fun observeFavorites(): Flow<FavoriteAction>

    /**
     * Adding a favorite takes an origin, but removing one does not.
     */
    fun addMusicFavorite(id: Rrn, origin: MusicFavoriteOrigin?): Flow<LoadEvent<Unit>>

    fun deleteMusicFavorite(id: Rrn): Flow<LoadEvent<Unit>>

    fun getFavoriteRrns(
        type: PurposeFilterFavorites
    ): Flow<LoadEvent<List<Rrn>>>
}
