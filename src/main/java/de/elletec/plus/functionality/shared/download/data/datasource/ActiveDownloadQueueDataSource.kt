/*
 * Declares an observable queue of rrns that can be replaced, extended, cleared or shrunk. Removal
 * takes an optional suspend callback that defaults to doing nothing.
 */
package de.elletec.plus.functionality.shared.download.data.datasource

import de.elletec.plus.entities.common.Rrn
import kotlinx.coroutines.flow.Flow

interface ActiveDownloadQueueDataSource {

    suspend fun setDownloadQueue(downloadQueue: List<Rrn>)

    suspend fun addToDownloadQueue(rrn: Rrn)

    suspend fun clearDownloadQueue()

    suspend fun removeFromDownloadQueue(
        rrn: Rrn,
        onRemoval: suspend () -> Unit = {},
    )
    fun observeDownloadQueue(): Flow<List<Rrn>>
}
