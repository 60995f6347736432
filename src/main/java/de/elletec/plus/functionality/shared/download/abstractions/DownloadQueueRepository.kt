/*
 * Contract for queuing and cancelling downloads by Rrn, and for observing the whole queue or one
 * download's state as flows.
 */
package de.elletec.plus.functionality.shared.download.abstractions

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.entities.Download
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow

interface DownloadQueueRepository {
    suspend fun enqueue(rrn: Rrn)
    fun observeQueue(): Flow<List<Download>>
    suspend fun cancel(rrn: Rrn)
    fun observeDownload(rrn: Rrn): Flow<DownloadState>
}
