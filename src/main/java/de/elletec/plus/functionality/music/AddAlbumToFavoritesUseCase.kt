/*
 * Adds an album to favorites in two steps. The repository call runs first, and only after it emits
 * success is the album's RRN registered through the shared music favorites use case. Loading and
 * error events pass through unchanged, so collectors follow the repository's progress.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.AddMusicFavoriteUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class AddAlbumToFavoritesUseCase @Inject constructor(
    private val deezerRepo: MusicPlaylistRepository,
    private val addMusicFavoriteUseCase: AddMusicFavoriteUseCase
) {
    operator fun invoke(albumId: String): Flow<LoadEvent<Album>> {
        return deezerRepo.addAlbumToFavorites(albumId).map { result ->
            when (result) {
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> result
                is LoadEvent.Success -> {
                    // The RRN combines the Deezer content type, the album kind and the album id
                    // exactly as it was passed in.
                    val rrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.ALBUM, albumId)
                    // The album is marked favorite only when this second step yields data. If it
                    // yields none, the repository's success is still emitted with the album as
                    // returned, so a failure here never becomes an error event.
                    val favoriteResult = addMusicFavoriteUseCase(rrn).result().dataOrNull
                    LoadEvent.Success(
                        if (favoriteResult != null) result.data.copy(isFavorite = true)
                        else result.data
                    )
                }
            }
        }
    }
}
