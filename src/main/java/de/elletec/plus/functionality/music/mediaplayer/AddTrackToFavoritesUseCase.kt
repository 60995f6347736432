/*
 * Adds a track to favorites through the playlist repository. On success, it invalidates the
 * current media metadata and also registers the track as a music favorite under a Deezer track
 * identifier built from the same trackId. Loading and error events pass through unchanged. A
 * success event carries the returned track, marked as favorite only when that second registration
 * yields data.
 */
package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.AddMusicFavoriteUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

public class AddTrackToFavoritesUseCase @Inject constructor(
    private val musicPlaylistRepository: MusicPlaylistRepository,
    private val addMusicFavoriteUseCase: AddMusicFavoriteUseCase,
    private val invalidateCurrentMediaMetadataUseCase: InvalidateCurrentMediaMetadataUseCase,
) {
    fun addTrack(trackId: String): Flow<LoadEvent<Track>> =
        musicPlaylistRepository
            .addTrackToFavorites(trackId)
            .map { event ->
                @Suppress("UNCHECKED_CAST")
                event as LoadEvent<Track>
                when (event) {
                    is LoadEvent.Success -> {
                        var track = event.data

                        // Runs on every success, before the favorite call, and whatever that
                        // call's outcome turns out to be.
                        invalidateCurrentMediaMetadataUseCase()
                        // The track is only marked as favorite when adding it succeeded
                        addMusicFavoriteUseCase(
                            createRrn(
                                MusicRrnContent.DEEZER,
                                MusicRrnType.TRACK,
                                trackId,
                            ),
                        ).result()
                            .dataOrNull
                            ?.let {
                                // When the favorite call yields no data, the repository's track is
                                // emitted unchanged and keeps its own isFavorite value.
                                track = track.copy(isFavorite = true)
                            }

                        LoadEvent.Success(track)
                    }
                    LoadEvent.Loading -> event
                    is LoadEvent.Error -> event
                }
            }
}
