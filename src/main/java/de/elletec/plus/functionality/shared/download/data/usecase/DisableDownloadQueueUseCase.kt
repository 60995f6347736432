/*
 * Turns off queued downloading by clearing the internal repository's queue. Because the class is a
 * singleton, every injection point gets the same instance, which holds only the repository
 * reference.
 */
package de.elletec.plus.functionality.shared.download.data.usecase

import de.elletec.plus.functionality.shared.download.data.InternalDownloadQueueRepository
import javax.inject.Inject
import javax.inject.Singleton

@Singleton
class DisableDownloadQueueUseCase @Inject internal constructor(
    private val internalDownloadQueueRepository: InternalDownloadQueueRepository
) {
    suspend fun disableDownloadQueue() {
        internalDownloadQueueRepository.clearQueue()
    }
}
