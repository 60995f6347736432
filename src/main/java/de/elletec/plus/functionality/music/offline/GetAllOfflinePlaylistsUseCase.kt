package de.elletec.plus.functionality.music.offline

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * Written from its caller (FavoritesMusicLibraryViewModel, which loads it through a refreshable): every stored list of
 * offline playlists as a load result.
 */
class GetAllOfflinePlaylistsUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository
) {
    fun getAllOfflinePlaylists(): Flow<LoadEvent<List<Playlist>>> = offlineRepository.getAllPlaylists().map { LoadEvent.Success(it) }
}
