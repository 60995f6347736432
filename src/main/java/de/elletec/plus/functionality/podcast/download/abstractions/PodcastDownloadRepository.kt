/*
 * Declares per-episode download operations keyed by Rrn: observing progress while fetching from a
 * remote URL, checking downloaded status, and deleting the download.
 */
package de.elletec.plus.functionality.podcast.download.abstractions

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow

interface PodcastDownloadRepository {
    fun observeDownloadProgress(
        rrn: Rrn,
        remoteUrl: String,
    ): Flow<DownloadState>

    suspend fun isDownloaded(rrn: Rrn): Boolean

    suspend fun deleteDownload(rrn: Rrn)
}
