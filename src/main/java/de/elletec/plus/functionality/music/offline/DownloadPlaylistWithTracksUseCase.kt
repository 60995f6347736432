package de.elletec.plus.functionality.music.offline

import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.music.abstractions.MusicPlaylistRepository
import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.MusicError
import kotlinx.datetime.Clock
import javax.inject.Inject

/**
 * Written from its factory and its caller (the playlist details), as DownloadAlbumWithTracksUseCase: loads every
 * track page of a playlist and stores the playlist with its tracks for offline use. Nothing is stored when storage
 * space is short or a page fails to load; the result tells which.
 */
class DownloadPlaylistWithTracksUseCase @Inject constructor(
    private val offlineRepository: MusicOfflineRepository,
    private val playlistRepository: MusicPlaylistRepository,
    private val isStorageSpaceSufficientUseCase: IsStorageSpaceSufficientUseCase,
    private val clock: Clock,
) {
    suspend operator fun invoke(playlist: Playlist): LoadEvent<Unit> {
        if (!isStorageSpaceSufficientUseCase.hasSufficientSpace()) return LoadEvent.Error(MusicError.InSufficientStorageError)
        val tracks = mutableListOf<Track>()
        var endCursor: String? = null
        do {
            val page = when (val result = playlistRepository.fetchPlaylistTrackPage(playlist.id, endCursor, false).result()) {
                is LoadEvent.Success -> result.data
                is LoadEvent.Error -> return result
            }
            tracks += page.data
            endCursor = page.endCursor
        } while (page.hasNextPage && endCursor != null)
        offlineRepository.insertPlaylist(playlist, tracks)
        return LoadEvent.Success(Unit)
    }
}
