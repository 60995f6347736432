/*
 * Starts a download for an rrn and streams its states until the download finishes or fails. The
 * downloader used is the one that reports it is already handling that rrn; if none does, a single
 * Error is emitted. Separately, states passed to emitDownloadState are wrapped as Download values
 * and replayed to active-download observers. The two paths share no state: observeDownloadState
 * never writes to the shared flow.
 */
package de.elletec.plus.functionality.shared.download.data.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.abstractions.DownloaderInterface
import de.elletec.plus.functionality.shared.download.entities.Download
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.transformWhile

/**
 * Provides flows for download states and active downloads.
 *
 * @property[downloaders] Downloaders implementing [DownloaderInterface]; the one responsible
 * for a given rrn is used.
 */
@Singleton
class ActiveDownloadDataSourceImpl @Inject constructor(
    private val downloaders: Set<@JvmSuppressWildcards DownloaderInterface>,
    private val logger: Logger,
) : ActiveDownloadDataSource {

    /**
     * With replay set to 1, a new collector immediately gets the most recent Download, and only
     * that one.
     */
    private val mutableDownloads = MutableSharedFlow<Download>(replay = 1)

    /**
     * Exposed as a plain Flow so callers cannot emit into it.
     */
    private val downloads: Flow<Download> = mutableDownloads

    /**
     * Only downloaders whose isDownloading(rrn) is true are candidates. If several match, the
     * first in set iteration order is used after an error log. If none match, null tells the
     * caller to fall back to Error.
     */
    private fun findDownloader(rrn: Rrn): DownloaderInterface? =
        downloaders.filter { it.isDownloading(rrn) }.let {
            when {
                it.isEmpty() -> {
                    logger.e(msg = "No downloader for given rrn. Ignoring download")
                    null
                }
                (it.size != 1) -> {
                    logger.e(msg = "Too many downloaders for given rrn! Using first.")
                    it[0]
                }
                else -> it[0]
            }
        }

    private fun isFinalState(downloadState: DownloadState): Boolean {

        // Set of the download states that should finish the download flow.
        val finalDownloadStates = setOf(
            DownloadState.Finished,
            DownloadState.Error,
        )

        return finalDownloadStates.contains(downloadState)
    }

    /**
     * transformWhile emits each state before testing it, so the terminal Finished or Error still
     * reaches the collector, and then the flow completes.
     */
    private fun Flow<DownloadState>.completeWhenFinalDownloadStateSeen() = transformWhile { downloadState ->
        emit(downloadState)
        !isFinalState(downloadState)
    }

    /**
     * With no matching downloader, observers get a one-element flow holding Error, the same
     * terminal state a failed download ends with.
     */
    override fun observeDownloadState(rrn: Rrn) = findDownloader(rrn)?.startDownload(rrn)?.completeWhenFinalDownloadStateSeen() ?: flowOf(DownloadState.Error)

    override fun observeActiveDownloads() = downloads

    override suspend fun emitDownloadState(rrn: Rrn, downloadState: DownloadState) {
        mutableDownloads.emit(Download(rrn, downloadState))
    }
}
