/*
 * Removes a playlist from favorites in two steps. The repository's removal flow is mapped event by
 * event, and on each success the favorites entry for that playlist is also deleted through the
 * delete use case. Only then is the success passed on.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.DeleteMusicFavoriteUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class RemovePlaylistFromFavoritesUseCase @Inject constructor(
    private val deezerRepo: MusicPlaylistRepository,
    private val deleteMusicFavoriteUseCase: DeleteMusicFavoriteUseCase,
) {
    fun removePlaylist(playlistId: String): Flow<LoadEvent<Playlist>> {
        val result = deezerRepo.removePlaylistFromFavorites(playlistId)
        return result.map {
            when (it) {
                is LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> it
                is LoadEvent.Success -> {
                    val rrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, playlistId)
                    val result = deleteMusicFavoriteUseCase(rrn).result()

                    // The playlist is marked not favorite only when the favorites deletion
                    // produced data. Otherwise the repository's playlist is emitted unchanged and
                    // still as a success, so a failed favorites deletion never becomes an error
                    // event.
                    val playlist = if (result.dataOrNull != null) it.data.copy(isFavorite = false)
                    else it.data

                    LoadEvent.Success(playlist)
                }
            }
        }
    }
}
