/*
 * Moves the internal repository to the download queue of the given personalization id by
 * forwarding the call. It holds no state of its own.
 */
package de.elletec.plus.functionality.shared.download.data.usecase

import de.elletec.plus.functionality.shared.download.data.InternalDownloadQueueRepository
import javax.inject.Inject

class SwitchDownloadQueueUseCase @Inject internal constructor(
    private val internalDownloadQueueRepository: InternalDownloadQueueRepository
) {

    suspend fun switchQueue(personalizationId: String) {
        internalDownloadQueueRepository.switchQueue(personalizationId)
    }
}
