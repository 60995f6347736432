/*
 * Keeps the queue as the latest list in a replaying shared flow: reads take first() and writes
 * emit a new list. Add and remove hold a mutex so their read-modify-write steps cannot interleave,
 * while set and clear emit without it. Clearing emits the shared disabledQueue instance, which is
 * recognised by identity. It blocks adds and removes until setDownloadQueue emits another list.
 */
package de.elletec.plus.functionality.shared.download.data.datasource

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.utils.core.logger.Logger
import javax.inject.Inject
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock

@Singleton
class ActiveDownloadQueueDataSourceImpl @Inject constructor(
    private val logger: Logger,
) : ActiveDownloadQueueDataSource {

    private val downloadQueue = MutableSharedFlow<List<Rrn>>(replay = 1)

    private val queueMutex = Mutex()

    override suspend fun setDownloadQueue(downloadQueue: List<Rrn>) =
        this.downloadQueue.emit(downloadQueue)

    /**
     * first() suspends until some list has been emitted, so an add made before any set or clear
     * waits for one.
     */
    override suspend fun addToDownloadQueue(rrn: Rrn) = queueMutex.withLock {
        downloadQueue.first().let {
            when {
                // The identity check means an ordinary empty list still accepts adds. For example,
                // setDownloadQueue(emptyList()) then add(x) gives [x], but after
                // clearDownloadQueue, add(x) only logs.
                it === disabledQueue -> logger.w(tag, "cannot add element to disabled queue")
                it.none { queueItem -> queueItem == rrn } -> downloadQueue.emit(it + rrn)
                else -> Unit // Ignore download request if rrn already exists in queue.
            }
        }
    }

    override suspend fun clearDownloadQueue() =
        downloadQueue.emit(disabledQueue)

    override suspend fun removeFromDownloadQueue(
        rrn: Rrn,
        onRemoval: suspend () -> Unit,
    ) {
        // Nothing is removed when the queue is disabled or lacks the rrn, and then onRemoval is
        // skipped.
        val removed = queueMutex.withLock {
            downloadQueue.first().let {
                if (it !== disabledQueue && it.any { queueItem -> queueItem == rrn }) {
                    downloadQueue.emit(it - rrn)
                    true
                } else {
                    false
                }
            }
        }
        // The callback runs after the non-reentrant mutex is released, so it can call back into
        // this queue without blocking on the lock.
        if (removed) onRemoval()
    }

    override fun observeDownloadQueue(): Flow<List<Rrn>> =
        downloadQueue
}
