/*
 * Keeps an in-memory download queue of Rrns and pairs it with the active download's state to
 * expose a state for each queued item. switchQueue swaps the in-memory queue for the one stored
 * under a personalization id, and saveQueue writes a list back under that id. enqueue, cancel and
 * clearQueue change only the in-memory queue. downloadItem relays a download's state flow to the
 * active-download source and dequeues the item when that collection ends without cancellation.
 */
package de.elletec.plus.functionality.shared.download.data

import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadDataSource
import de.elletec.plus.functionality.shared.download.data.datasource.ActiveDownloadQueueDataSource
import de.elletec.plus.functionality.shared.download.data.datasource.PersistentDownloadQueueDataSource
import de.elletec.plus.functionality.shared.download.entities.Download
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.utils.core.logger.Logger

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.isActive
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import javax.inject.Inject

private val tag = DownloadQueueRepositoryImpl::class.java.simpleName

@Singleton
class DownloadQueueRepositoryImpl @Inject constructor(
  @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
  private val activeDownloadDataSource: ActiveDownloadDataSource,
  private val activeDownloadQueueDataSource: ActiveDownloadQueueDataSource,
  private val persistentDownloadQueueDataSource: PersistentDownloadQueueDataSource,
  private val logger: Logger,
) : DownloadQueueRepository, InternalDownloadQueueRepository {

  /**
   * Re-emits whenever either source emits; the queued Rrn equal to the active download's rrn takes
   * that download's state and every other entry becomes Waiting, e.g. queue [a, b] with a active
   * gives [a with its state, b Waiting].
   */
  private val queue: Flow<List<Download>> =
    combine(
      activeDownloadQueueDataSource.observeDownloadQueue(),
      activeDownloadDataSource.observeActiveDownloads(),
    ) { rrns, newDownload ->
      rrns.map { rrn ->
        if (rrn == newDownload.rrn) {
          newDownload
        } else {
          Download(rrn, DownloadState.Waiting)
        }
      }
    }

  override suspend fun enqueue(rrn: Rrn) {
    activeDownloadQueueDataSource.addToDownloadQueue(rrn)
  }

  override suspend fun switchQueue(personalizationId: String) {
    // Replaces the whole active queue rather than merging, so previously enqueued items not in the
    // stored list are dropped.
    val downloadQueue: List<Rrn> = persistentDownloadQueueDataSource.loadDownloadQueue(personalizationId)
    activeDownloadQueueDataSource.setDownloadQueue(downloadQueue)
  }

  override suspend fun saveQueue(
    downloadQueue: List<Rrn>,
    personalizationId: String,
  ) {
    persistentDownloadQueueDataSource.saveDownloadQueue(personalizationId, downloadQueue)
  }

  override suspend fun downloadItem(rrn: Rrn) =
    withContext(ioDispatcher) {
      // Errors from the state flow are only logged here, so the removal below can still run; this
      // also catches a cancellation exception, hence the isActive check.
      runCatching {
        logger.d(tag, "download collect started - rrn: $rrn")
        activeDownloadDataSource.observeDownloadState(rrn).collect { state ->
          logger.d(tag, "new download state - rrn: $rrn - state: $state")
          activeDownloadDataSource.emitDownloadState(rrn, state)
        }
      }.also { logger.d(tag, "download collect ended - rrn: $rrn - exception: ${it.exceptionOrNull()}") }
      // After cancellation isActive is false, so a cancelled download stays in the queue.
      if (isActive) {
        // always remove from download queue, when not cancelled.
        activeDownloadQueueDataSource.removeFromDownloadQueue(rrn)
      }
    }

  override fun observeQueue(): Flow<List<Download>> {
    return queue
  }

  override suspend fun clearQueue() {
    activeDownloadQueueDataSource.clearDownloadQueue()
  }

  override suspend fun cancel(rrn: Rrn) {
    // Passes a block that sets this item's state back to None along with the removal.
    activeDownloadQueueDataSource.removeFromDownloadQueue(rrn) {
      activeDownloadDataSource.emitDownloadState(rrn, DownloadState.None)
    }
  }

  override fun observeDownload(rrn: Rrn): Flow<DownloadState> {
    // Built on the combined queue, so it emits again on every queue or active-state change, even
    // if this item's state is unchanged.
    return queue.map { downloads ->
      // When download is not in list (cancelled?), assume no download state (none?).
      downloads.find { it.rrn == rrn }?.downloadState ?: DownloadState.None
    }
  }

  override fun observeActiveQueue(): Flow<List<Rrn>> {
    return activeDownloadQueueDataSource.observeDownloadQueue()
  }

}
