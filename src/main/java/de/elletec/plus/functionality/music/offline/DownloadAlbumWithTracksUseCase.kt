package de.elletec.plus.functionality.music.offline

import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.functionality.music.abstractions.MusicAlbumRepository
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.entities.Album
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase
import kotlinx.datetime.Clock
import javax.inject.Inject

/**
 * Loads every track page of an album and stores the album with its tracks for offline use. Nothing
 * is stored when storage space is short or a page fails to load.
 */
class DownloadAlbumWithTracksUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository,
    private val albumRepository: MusicAlbumRepository,
    private val isStorageSpaceSufficientUseCase: IsStorageSpaceSufficientUseCase,
    private val clock: Clock,
) {
    suspend operator fun invoke(album: Album) {
        if (!isStorageSpaceSufficientUseCase.hasSufficientSpace()) return
        val tracks = mutableListOf<Track>()
        var endCursor: String? = null
        do {
            val page = albumRepository.fetchAlbumPage(album.id, endCursor).resultDataOrNull() ?: return
            tracks += page.data
            endCursor = page.endCursor
        } while (page.hasNextPage && endCursor != null)
        offlineRepository.insertAlbum(album, tracks)
    }
}
