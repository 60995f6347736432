package de.elletec.plus.functionality.shared.download.data

import de.elletec.plus.entities.common.Rrn

import kotlinx.coroutines.flow.Flow

/**
 * Queue operations beside DownloadQueueRepository. DownloadQueueRepositoryImpl implements both, so
 * a single instance backs the public queue and these persistence, download and raw-RRN operations.
 */
internal interface InternalDownloadQueueRepository {

  /**
   * Loads a download queue from the persistent store and sets it as active download queue.
   */
  suspend fun switchQueue(personalizationId: String)

  /**
   * Saves the given download queue to the persistent store.
   */
  suspend fun saveQueue(
    downloadQueue: List<Rrn>,
    personalizationId: String,
  )

  /**
   * Execute the download for a resource with given RRN.
   */
  suspend fun downloadItem(rrn: Rrn)

  /**
   * Clears the download queue.
   */
  suspend fun clearQueue()

  /**
   * Observes the current active download queue as sequence of RRNs.
   */
  fun observeActiveQueue(): Flow<List<Rrn>>
}
