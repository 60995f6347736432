/*
 * Contract for a holder of the offline download list, exposed as a StateFlow, which turns
 * ExoPlayer Download records and DownloadIndex lookups into OfflineDownload entries and attaches
 * or clears errors by id.
 */
package de.cyletra.vp2gen.offline.model

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex
import de.cyletra.vp2gen.error.PlayerCoreError
import kotlinx.coroutines.flow.StateFlow

interface DownloadsFlowProvider {
    val downloadsFlow: StateFlow<List<OfflineDownload>>

    suspend fun setDownloadFlow(downloads: List<Download>): List<OfflineDownload>

    suspend fun clearError(id: String)

    /**
     * The only member that does not suspend, so it can be called outside a coroutine.
     */
    fun getDownload(id: String): OfflineDownload?

    suspend fun updateDownload(
        id: String,
        downloadIndex: DownloadIndex,
        error: PlayerCoreError.OfflineError?,
    )

    suspend fun downloadStateChanged(
        download: Download,
        error: PlayerCoreError.OfflineError?,
    ): OfflineDownload?

    suspend fun addDownloadToFlow(newContent: OfflineDownload)

    suspend fun updateCurrentDownloads(
        currentDownloads: List<Download>,
        downloadIndex: DownloadIndex,
    ): List<OfflineDownload>
}
