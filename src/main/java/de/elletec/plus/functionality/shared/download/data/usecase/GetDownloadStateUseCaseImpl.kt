/*
 * Answers each call with whatever the queue repository's observeDownload returns for the given
 * Rrn. It keeps no state of its own and adds no filtering.
 */
package de.elletec.plus.functionality.shared.download.data.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.download.abstractions.GetDownloadStateUseCase
import javax.inject.Inject

class GetDownloadStateUseCaseImpl @Inject internal constructor(
    private val downloadQueueRepository: DownloadQueueRepository
) : GetDownloadStateUseCase {
    override fun invoke(rrn: Rrn) = downloadQueueRepository.observeDownload(rrn)
}
