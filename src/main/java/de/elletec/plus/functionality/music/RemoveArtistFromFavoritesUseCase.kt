/*
 * Removes an artist from favorites in two steps: the playlist repository call, then, on each
 * repository Success, a favorite deletion keyed by an artist content identifier. Only a deletion
 * that returns data flips isFavorite to false. Loading and error events are forwarded as they are.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.DeleteMusicFavoriteUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class RemoveArtistFromFavoritesUseCase @Inject constructor(
    private val musicPlaylistRepository: MusicPlaylistRepository,
    private val deleteMusicFavoriteUseCase: DeleteMusicFavoriteUseCase,
) {

    operator fun invoke(artistId: String): Flow<LoadEvent<Artist>> =
        musicPlaylistRepository.removeArtistFromFavorites(artistId).map { fetchEvent ->
            when (fetchEvent) {
                is LoadEvent.Success -> {
                    // This is called once per Success emitted by the repository flow, not once per
                    // invocation. The identifier is built from DEEZER, ARTIST and the given
                    // artistId.
                    val deleteEvent = deleteMusicFavoriteUseCase(
                        createRrn(
                            MusicRrnContent.DEEZER,
                            MusicRrnType.ARTIST,
                            artistId
                        )
                    ).result()
                    // When the deletion has no data, the artist from the repository is emitted
                    // unchanged as Success. The deletion failure is therefore not reported to
                    // collectors of this flow.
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
