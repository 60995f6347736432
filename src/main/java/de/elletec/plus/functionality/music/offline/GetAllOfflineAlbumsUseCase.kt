package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Written from its caller (FavoritesMusicLibraryViewModel, which loads it through a refreshable): every stored list of
 * offline albums as a load result.
 */
class GetAllOfflineAlbumsUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    fun getAllOfflineAlbums(): Flow<LoadEvent<List<Album>>> = offlineRepository.getAllAlbums().map { LoadEvent.Success(it) }
}
