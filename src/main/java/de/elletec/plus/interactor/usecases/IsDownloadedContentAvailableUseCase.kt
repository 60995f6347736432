/*
 * Reports whether any downloaded content exists. It merges three sources into one boolean flow:
 * offline albums, offline playlists, and watch download widgets. The flow emits true when at least
 * one source has entries, and it updates as any source changes.
 */
package de.elletec.plus.interactor.usecases

import javax.inject.Inject

import de.elletec.plus.functionality.music.abstractions.MusicOfflineRepository
import de.elletec.plus.functionality.shared.watch.download.GetWidgetsForDownloadsWatchUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map

class IsDownloadedContentAvailableUseCase @Inject constructor(
    private val musicOfflineRepository: MusicOfflineRepository,
    private val getWidgetsForDownloadsWatchUseCase: GetWidgetsForDownloadsWatchUseCase,
) {
    operator fun invoke(): Flow<Boolean> {
        val albums = musicOfflineRepository
            .getAllAlbums()
            .map { it.isNotEmpty() }

        val playlists = musicOfflineRepository
            .getAllPlaylists()
            .map { it.isNotEmpty() }

        // Any event other than a successful one, such as loading or failure, counts as having no
        // watch downloads.
        val watchDownloads = getWidgetsForDownloadsWatchUseCase()
            .map { it is LoadEvent.Success && it.data.isNotEmpty() }

        // Combine waits until each source has emitted once. After that, a change in any source
        // re-evaluates the result, so empty albums, empty playlists and a watch Success with two
        // widgets yield true.
        return combine(albums, playlists, watchDownloads) { a, b, c -> a || b || c }
    }
}
