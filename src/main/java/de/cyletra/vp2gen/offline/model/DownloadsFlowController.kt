package de.cyletra.vp2gen.offline.model

import com.google.android.exoplayer2.offline.Download
import com.google.android.exoplayer2.offline.DownloadIndex
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.offline.id
import de.cyletra.vp2gen.offline.model.usecase.PlayerExtractDownloadUseCase
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import java.util.concurrent.CancellationException

/**
 * Keeps one OfflineDownload per download id and publishes the map's values through downloadsFlow;
 * every map write happens under downloadsMutex.
 */
class DownloadsFlowController(
    private val extractDownloadUseCase: PlayerExtractDownloadUseCase,
    private val errorReportingProvider: PlayerErrorReportingProvider
) : DownloadsFlowProvider {

    private val downloadsMutex = Mutex()
    private val downloadMap: MutableMap<String, OfflineDownload> = mutableMapOf()
    private val _downloadsFlow = MutableStateFlow<List<OfflineDownload>>(emptyList())
    override val downloadsFlow: StateFlow<List<OfflineDownload>> = _downloadsFlow

    private suspend fun emitFlowValues() {
        // Emits a snapshot copy so collectors never see later map changes; the list follows the
        // map's insertion order.
        _downloadsFlow.emit(downloadMap.values.toList())
    }

    private suspend fun getOfflineDownload(
        downloadIndex: DownloadIndex,
        id: String,
        error: PlayerCoreError.OfflineError?
    ): OfflineDownload? = try {
        // Returns null both when the index no longer holds the id and when extraction throws,
        // after reporting the throwable.
        downloadIndex.getDownload(id)?.let { download ->
            val newError = error ?: downloadMap[id]?.error
            extractDownloadUseCase.extractOfflineDownload(download, newError)
        }
    } catch (e: CancellationException) {
        throw e
    } catch (e: Throwable) {
        errorReportingProvider.report(e)
        null
    }

    /**
     * Checks if an OfflineDownload has failed or is in the process of being removed.
     *
     * @return True if the download has failed or is in the process of being removed.
     */
    private fun Map.Entry<String, OfflineDownload>.isFailedOrRemoved() =
        value.progress.state == DownloadProgress.DownloadState.FAILED ||
            value.progress.state == DownloadProgress.DownloadState.REMOVING

    override suspend fun addDownloadToFlow(newContent: OfflineDownload) {
        downloadsMutex.withLock {
            downloadMap[newContent.id] = newContent
            emitFlowValues()
        }
    }

    override suspend fun clearError(id: String) {
        downloadsMutex.withLock {
            val download = downloadMap[id]
            if (download?.error != null) {
                // Only replaces and emits when an error is actually set; unknown ids and
                // error-free entries are left alone.
                downloadMap[id] = download.copy(error = null)
                emitFlowValues()
            }
        }
    }

    override suspend fun downloadStateChanged(
        download: Download,
        error: PlayerCoreError.OfflineError?
    ): OfflineDownload {
        val id = download.id()
        val newError = error ?: downloadMap[id]?.error
        val extractedDownload = extractDownloadUseCase.extractOfflineDownload(download, newError)
        // Extraction runs before taking the lock, so the lock is held only for the map write and
        // emit.
        downloadsMutex.withLock {
            downloadMap[extractedDownload.id] = extractedDownload
            emitFlowValues()
        }
        return extractedDownload
    }

    override fun getDownload(id: String): OfflineDownload? = downloadMap[id]

    override suspend fun setDownloadFlow(downloads: List<Download>): List<OfflineDownload> {
        // So we loop over all downloads we have ...
        val newDownloads = downloads.mapNotNull { download ->
            try {
                // Check if we have already loaded the download into our downloadMap...
                val oldExtractedDownload = downloadMap[download.id()]
                // ...if yes: Keep the possible error that happened on the last run ...
                val oldError = oldExtractedDownload?.error
                // ...extract the new OfflineDownload and handle possible errors
                extractDownloadUseCase.extractOfflineDownload(
                    download = download,
                    error = oldError
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops instead of the item being
                // reported and skipped.
                throw e
            } catch (e: Throwable) {
                errorReportingProvider.report(e)
                null
            }
        }
        // Merges into the map; ids missing from the given list keep their old entry.
        downloadsMutex.withLock {
            newDownloads.forEach { newDownload ->
                downloadMap[newDownload.id] = newDownload
            }
            emitFlowValues()
        }
        // Return the new downloads.
        return newDownloads
    }

    override suspend fun updateCurrentDownloads(
        currentDownloads: List<Download>,
        downloadIndex: DownloadIndex
    ): List<OfflineDownload> {
        // So we loop over all downloads we have ...
        val updatedDownloads = currentDownloads.mapNotNull { download ->
            try {
                // Check if we have already loaded the download into our downloadMap...
                val oldExtractedDownload = downloadMap[download.id()]
                // ...if yes: Keep the possible error that happened on the last run ...
                val oldError = oldExtractedDownload?.error
                // ...extract the new OfflineDownload and handle possible errors
                extractDownloadUseCase.extractOfflineDownload(
                    download = download,
                    error = oldError
                )
            } catch (e: CancellationException) {
                // Cancellation is rethrown so the coroutine still stops instead of the item being
                // reported and skipped.
                throw e
            } catch (e: Throwable) {
                errorReportingProvider.report(e)
                null
            }
        }.toMutableList()
        return downloadsMutex.withLock {
            // Now do the part so Downloads (Status: FAILED and REMOVING) that are no longer in the currentDownloads list remain in our list:
            // First. Search for Downloads what no longer in the currentDownloads list and keep them in
            // the failedOrRemovedDownload variable.
            val failedOrRemovedDownload = mutableMapOf<String, OfflineDownload>()
            // FAILED or REMOVING entries missing from currentDownloads are collected here, so they
            // stay visible after the download list drops them.
            downloadMap.entries.forEach { entry ->
                if (entry.isFailedOrRemoved()) {
                    val newDownloadsContainsEntry = updatedDownloads.find { it.id == entry.key }
                    if (newDownloadsContainsEntry == null) {
                        failedOrRemovedDownload[entry.key] = entry.value
                    }
                }
            }
            // Second: Check for the downloads (what we are looking for) if we find updates inside
            // the downloadIndex ...
            failedOrRemovedDownload.forEach { (id, entry) ->
                val download = getOfflineDownload(downloadIndex, id, entry.error)
                // A null result means the index no longer has the id or extraction failed; either
                // way the entry is dropped.
                if (download != null) {
                    // ...if the download is still in the index ...
                    val findIndex = updatedDownloads.indexOfFirst {
                        it.id == download.id
                    }
                    // use the changed state for the update.
                    if (findIndex >= 0) {
                        updatedDownloads[findIndex] = download
                    } else {
                        downloadMap[id] = download
                    }
                } else {
                    // ...otherwise: Remove from Map.
                    downloadMap.remove(id)
                }
            }
            // Entries from currentDownloads overwrite the map after the removals. The list is a snapshot taken before
            // this runs and never holds a finished download, so it does not undo a DONE that onDownloadChanged wrote since.
            updatedDownloads.forEach { newDownload ->
                if (downloadMap[newDownload.id]?.progress?.state != DownloadProgress.DownloadState.DONE) {
                    downloadMap[newDownload.id] = newDownload
                }
            }
            emitFlowValues()
            // Returns the whole map, including kept FAILED or REMOVING entries, not only
            // updatedDownloads.
            downloadMap.values.toList()
        }
    }

    override suspend fun updateDownload(
        id: String,
        downloadIndex: DownloadIndex,
        error: PlayerCoreError.OfflineError?
    ) {
        downloadsMutex.withLock {
            val newError = error ?: downloadMap[id]?.error
            val download = getOfflineDownload(downloadIndex, id, newError)
            // A missing index entry or failed extraction removes the id, and the flow is emitted
            // either way.
            if (download == null) {
                downloadMap.remove(id)
            } else {
                downloadMap[id] = download
            }
            emitFlowValues()
        }
    }
}
