/*
 * Removes an album from favorites through the playlist repository. On each successful repository
 * event, it also deletes the matching favorite entry by its content identifier. The album is
 * marked as not favorite only if that deletion returns data. Loading and error events pass through
 * unchanged.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.DeleteMusicFavoriteUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class RemoveAlbumFromFavoritesUseCase @Inject constructor(
    private val musicPlaylistRepository: MusicPlaylistRepository,
    private val deleteMusicFavoriteUseCase: DeleteMusicFavoriteUseCase,
) {

    operator fun invoke(albumId: String): Flow<LoadEvent<Album>> =
        musicPlaylistRepository.removeAlbumFromFavorites(albumId).map { fetchEvent ->
            when (fetchEvent) {
                is LoadEvent.Success -> {
                    // This runs inside map for every Success the repository emits, so repeated
                    // Success events cause repeated deletions. The identifier combines DEEZER,
                    // ALBUM and the given albumId.
                    val deleteEvent = deleteMusicFavoriteUseCase(
                        createRrn(
                            MusicRrnContent.DEEZER,
                            MusicRrnType.ALBUM,
                            albumId
                        )
                    ).result()
                    // If the deletion yields no data, the album is still emitted as Success with
                    // the repository's isFavorite value. A failed deletion never becomes an Error
                    // event here.
                    val updated = if (deleteEvent.dataOrNull != null) {
                        fetchEvent.data.copy(isFavorite = false)
                    } else {
                        fetchEvent.data
                    }
                    LoadEvent.Success(updated)
                }

                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> fetchEvent
            }
        }
}
