package de.elletec.plus.functionality.music.offline

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.MusicError
import kotlinx.datetime.Clock
import javax.inject.Inject

/**
 * Loads every track page of an album and stores the album with its tracks for offline use. Nothing
 * is stored when storage space is short or a page fails to load; the result tells which.
 */
class DownloadAlbumWithTracksUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository,
    private val albumRepository: MusicAlbumRepository,
    private val isStorageSpaceSufficientUseCase: IsStorageSpaceSufficientUseCase,
    private val clock: Clock,
) {
    suspend operator fun invoke(album: Album): LoadEvent<Unit> {
        if (!isStorageSpaceSufficientUseCase.hasSufficientSpace()) return LoadEvent.Error(MusicError.InSufficientStorageError)
        val tracks = mutableListOf<Track>()
        var endCursor: String? = null
        do {
            val page = when (val result = albumRepository.fetchAlbumPage(album.id, endCursor).result()) {
                is LoadEvent.Success -> result.data
                is LoadEvent.Error -> return result
            }
            tracks += page.data
            endCursor = page.endCursor
        } while (page.hasNextPage && endCursor != null)
        offlineRepository.insertAlbum(album, tracks)
        return LoadEvent.Success(Unit)
    }
}
