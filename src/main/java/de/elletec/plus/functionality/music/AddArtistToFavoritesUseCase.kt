/*
 * Favorites an artist through the playlist repository and, once that succeeds, registers the
 * artist's RRN with the shared music favorites use case, forwarding an optional origin. Loading
 * and error events from the repository are re-emitted as they are.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.MusicFavoriteOrigin
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.AddMusicFavoriteUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class AddArtistToFavoritesUseCase @Inject constructor(
    private val musicPlaylistRepository: MusicPlaylistRepository,
    private val addMusicFavoriteUseCase: AddMusicFavoriteUseCase
) {
    /**
     * The origin defaults to null and is passed on unchanged. The same plain artist id feeds both
     * the repository call and the RRN built below.
     */
    operator fun invoke(artistId: String, origin: MusicFavoriteOrigin? = null): Flow<LoadEvent<Artist>> {
        // The parameter is named artistRrn, but it receives the bare id here, not the RRN created
        // on success.
        return musicPlaylistRepository.addArtistToFavorites(
            artistRrn = artistId
        ).map { result ->
            when(result) {
                LoadEvent.Loading -> {
                    return@map LoadEvent.Loading
                }
                is LoadEvent.Error -> {
                    return@map result
                }
                is LoadEvent.Success -> {
                    val rrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.ARTIST, id = artistId)
                    // Only a non-null result marks the returned artist as favorite. A missing
                    // result still yields Success with the repository's artist unchanged.
                    val favoriteResult = addMusicFavoriteUseCase(rrn, origin).result().dataOrNull
                    LoadEvent.Success(
                        if (favoriteResult != null) result.data.copy(isFavorite = true) else result.data
                    )
                }
            }
        }
    }
}
