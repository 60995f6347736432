/*
 * Forwards a list of rrns to the repository in one call, instead of one call per item as
 * AddMusicFavoriteUseCase would need.
 */
package de.elletec.plus.interactor.usecases.favorites

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.interactor.repositories.FavoritesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Adds several music items at once to the music favourites.
 */
class AddMusicFavoritesUseCase @Inject constructor(
    private val repository: FavoritesRepository,
) {
    /**
     * An empty or duplicate-holding list is passed on as is; how it is handled is left to the
     * repository's addMusicFavorites.
     */
    operator fun invoke(rrns: List<Rrn>, origin: MusicFavoriteOrigin? = null): Flow<LoadEvent<Unit>> =
        repository.addMusicFavorites(rrns, origin)
}
