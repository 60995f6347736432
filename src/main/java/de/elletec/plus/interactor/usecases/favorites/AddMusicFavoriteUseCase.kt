/*
 * Forwards one music-favourite add to the FavoritesRepository and hands back the repository's
 * load-event flow unchanged.
 */
package de.elletec.plus.interactor.usecases.favorites

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.interactor.repositories.FavoritesRepository
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

/**
 * Adds a music item (album, artist, playlist, track) to the music favourites.
 */
class AddMusicFavoriteUseCase @Inject constructor(
    private val repository: FavoritesRepository,
) {
    /**
     * The origin stays null unless the caller names one, and is passed on as given; no work is
     * done here beyond the single repository call.
     */
    operator fun invoke(serviceId: Rrn, origin: MusicFavoriteOrigin? = null): Flow<LoadEvent<Unit>> =
        repository.addMusicFavorite(serviceId, origin)
}
