/*
 * Exposes the download processor's stream of download events through the public use-case
 * interface. Each call returns what observeDownloads yields, without caching or changing it.
 */
package de.elletec.plus.functionality.shared.download.data.usecase

import de.elletec.plus.functionality.shared.download.abstractions.GetDownloadMessagesUseCase
import de.elletec.plus.functionality.shared.download.data.DownloadProcessor
import javax.inject.Inject

class GetDownloadMessagesUseCaseImpl @Inject internal constructor(
    private val downloadProcessor: DownloadProcessor
) : GetDownloadMessagesUseCase {
    override fun invoke() = downloadProcessor.observeDownloads()
}
