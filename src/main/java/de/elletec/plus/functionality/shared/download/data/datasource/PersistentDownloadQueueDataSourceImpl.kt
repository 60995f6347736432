/*
 * Keeps one download queue per personalization id in preferences storage. Loading reads the value
 * stored under that id's key and deserializes it, and saving serializes the whole list and writes
 * it back under the same key.
 */
package de.elletec.plus.functionality.shared.download.data.datasource

import de.elletec.plus.entities.common.Rrn
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
internal class PersistentDownloadQueueDataSourceImpl @Inject constructor(
    private val dataStorePreferences: DataStorePreferences,
    private val downloadQueueSerializer: DownloadQueueSerializer
) : PersistentDownloadQueueDataSource {

    override suspend fun loadDownloadQueue(personalizationId: String): List<Rrn> {
        return downloadQueueSerializer.deserialize(dataStorePreferences.getFirstPreferences(queueKey(personalizationId)))
    }

    override suspend fun saveDownloadQueue(personalizationId: String, downloadQueue: List<Rrn>) {
        dataStorePreferences.edit(
            queueKey(personalizationId),
            downloadQueueSerializer.serialize(downloadQueue)
        )
    }

    /**
     * Distinct ids give distinct keys, so one personalization's queue is never read for another;
     * for example, id "a1" maps to "Queue-a1".
     */
    private fun queueKey(personalizationId: String) = "Queue-$personalizationId"
}
