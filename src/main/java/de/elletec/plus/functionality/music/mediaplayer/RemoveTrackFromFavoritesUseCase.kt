/*
 * Removes a track from the favorites through the playlist repository and, on success, also deletes
 * the matching music favorite, reporting the track's favorite state as a LoadEvent flow. Loading
 * and Error events pass through unchanged, and only Success triggers the metadata invalidation and
 * the favorite deletion.
 */
package de.elletec.plus.functionality.music.mediaplayer

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.interactor.usecases.favorites.DeleteMusicFavoriteUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import javax.inject.Inject

class RemoveTrackFromFavoritesUseCase @Inject constructor(
    private val musicPlaylistRepository: MusicPlaylistRepository,
    private val deleteMusicFavoriteUseCase: DeleteMusicFavoriteUseCase,
    private val invalidateCurrentMediaMetadataUseCase: InvalidateCurrentMediaMetadataUseCase
) {
    operator fun invoke(artistId: String): Flow<LoadEvent<Track>> {
        return musicPlaylistRepository.removeTrackFromFavorites(artistId).map {
            // The cast lets the when treat the Success data as a Track.
            @Suppress("UNCHECKED_CAST")
            it as LoadEvent<Track>
            when (it) {
                LoadEvent.Loading -> LoadEvent.Loading
                is LoadEvent.Error -> it
                is LoadEvent.Success -> {
                    val track = it.data
                    invalidateCurrentMediaMetadataUseCase()

                    val result = deleteMusicFavoriteUseCase(
                        createRrn(MusicRrnContent.DEEZER, MusicRrnType.TRACK, artistId)
                    ).result()
                    // If the deletion returns data, the track is emitted with isFavorite set to
                    // false; otherwise the unchanged track is still emitted as Success, so a
                    // failed deletion never becomes an Error.
                    if (result.dataOrNull != null) LoadEvent.Success(track.copy(isFavorite = false))
                    else LoadEvent.Success(track)
                }
            }
        }
    }
}
