/*
 * Declares storing and loading a download queue kept per personalization id.
 */
package de.elletec.plus.functionality.shared.download.data.datasource

import de.elletec.plus.entities.common.Rrn

interface PersistentDownloadQueueDataSource {

    suspend fun saveDownloadQueue(
        personalizationId: String,
        downloadQueue: List<Rrn>,
    )

    suspend fun loadDownloadQueue(personalizationId: String): List<Rrn>
}
