package de.elletec.plus.functionality.shared.download.data.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.entities.Download
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow

/**
 * Interface that provides flows for download states and active downloads.
 */
interface ActiveDownloadDataSource {

    /**
     * Observes the download state of a download with the corresponding [rrn].
     *
     * Note: This flow will finish when the download is finished or failed.
     *
     * @param[rrn] ID of the video that is being downloaded.
     * @return Flow of download states the download is currently in.
     */
    fun observeDownloadState(rrn: Rrn): Flow<DownloadState>

    /**
     * Gives a flow of active downloads.
     *
     * @return FLow of active downloads with their states.
     */
    fun observeActiveDownloads(): Flow<Download>

    /**
     * Emits the [downloadState] of a given downloadable with [rrn]
     *
     * @param[rrn] ID of the video that is being downloaded.
     * @param[downloadState] State of the download that is being emitted.
     */
    suspend fun emitDownloadState(rrn: Rrn, downloadState: DownloadState)
}
