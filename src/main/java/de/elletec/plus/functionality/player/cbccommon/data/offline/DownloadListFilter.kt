package de.elletec.plus.functionality.player.cbccommon.data.offline

import de.cyletra.vp2gen.offline.model.PlayerOfflineDownload
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.transform
import kotlinx.coroutines.flow.mapLatest
import javax.inject.Inject

/**
 *  Filters the download list updates so that it will only emit downloads when:
 *
 *  1. A new [PlayerOfflineDownload] is being added to the download list
 *  2. The progress state or the error of a [PlayerOfflineDownload] item has changed
 * */
class DownloadListFilter @Inject constructor() {

    /**
     * Starts empty, so every download in the first emitted list passes the filter.
     */
    private var downloads = listOf<PlayerOfflineDownload>()

    private fun hasSameStateAndError(download: PlayerOfflineDownload, other: PlayerOfflineDownload): Boolean {
        return download.progress.state == other.progress.state
                && download.error == other.error
    }

    /**
     * State lives in this instance, so one filter should serve only one upstream flow.
     */
    fun filterLists(flow: Flow<List<PlayerOfflineDownload>>): Flow<PlayerOfflineDownload> {
        return flow.mapLatest { downloads ->
            val filteredDownloads = mutableListOf<PlayerOfflineDownload>()
            downloads.forEach { download ->
                val other = this.downloads.find { it.id == download.id }
                // Progress changes that keep the same state are dropped; removed downloads emit
                // nothing.
                if (other == null || !hasSameStateAndError(other, download)) {
                    filteredDownloads.add(download)
                }
            }
            // Stored even when nothing passed, so the next list compares against this one.
            this.downloads = downloads
            filteredDownloads

        }.transform { downloads ->
            emitAll(downloads.asFlow())
        }
    }
}
