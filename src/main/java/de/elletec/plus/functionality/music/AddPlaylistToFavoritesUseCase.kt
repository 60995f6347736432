/*
 * Marks a playlist as favorite through the playlist repository, then registers it as a music
 * favorite through the favorites use case. Loading and error events pass through unchanged. A
 * success event carries the playlist, flagged as favorite only when the second step returns data.
 */
package de.elletec.plus.functionality.music

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.AddMusicFavoriteUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class AddPlaylistToFavoritesUseCase @Inject constructor(
    private val musicPlaylistRepository: MusicPlaylistRepository,
    private val addMusicFavoriteUseCase: AddMusicFavoriteUseCase,

) {

    operator fun invoke(playlistId: String) = musicPlaylistRepository
        .addPlaylistToFavorites(playlistId)
        .map { event ->
            when (event) {
                LoadEvent.Loading -> event
                is LoadEvent.Error -> event
                is LoadEvent.Success -> {
                    // If the favorite call yields no data, the repository's playlist is emitted
                    // unchanged rather than as an error, so the flow still ends in Success.
                    val playlist = event.data
                    (addMusicFavoriteUseCase.invoke(
                        serviceId = createRrn(MusicRrnContent.DEEZER, MusicRrnType.PLAYLIST, playlistId)
                    ).result().dataOrNull
                        ?.run { playlist.copy(isFavorite = true) }
                        ?: playlist)
                        .let { LoadEvent.Success(it) }
                }
            }
        }
}
