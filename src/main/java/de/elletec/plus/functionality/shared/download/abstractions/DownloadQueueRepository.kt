package de.elletec.plus.functionality.shared.download.abstractions

import de.elletec.plus.entities.common.Rrn
import kotlinx.coroutines.flow.Flow

/**
 * Element type is nullable, so collectors must handle a missing entry.
 */
interface DownloadQueueRepository {
    suspend fun enqueue(rrn: Rrn)
    fun observeQueue(): Flow<List<String>>
    suspend fun cancel(rrn: Rrn)
    fun observeDownload(rrn: Rrn): Flow<DownloadQueueRepositoryImpl.DownloadRepositoryElement?>
}
