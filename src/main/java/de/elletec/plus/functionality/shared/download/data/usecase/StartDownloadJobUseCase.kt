/*
 * Runs the download queue in a coroutine inside the caller's scope until that scope or the
 * returned Job is cancelled.
 */
package de.elletec.plus.functionality.shared.download.data.usecase

import de.elletec.plus.functionality.shared.download.data.InternalDownloadQueueRepository
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.launch

class StartDownloadJobUseCase @Inject internal constructor(
    private val internalDownloadQueueRepository: InternalDownloadQueueRepository
) {

    // Persists every change of the active queue and downloads the item at its head.
    operator fun invoke(personalizationId: String, scope: CoroutineScope): Job = scope.launch {
        // Because of distinctUntilChanged, reordering the tail leaves the current download
        // running, while collectLatest cancels it when a new head arrives. For example, [A,B] then
        // [A,C] keeps A, [B] cancels A and starts B, and an empty queue cancels A without starting
        // anything.
        internalDownloadQueueRepository.observeActiveQueue()
            .onEach { internalDownloadQueueRepository.saveQueue(it, personalizationId) }
            .map { it.firstOrNull() }
            .distinctUntilChanged()
            .collectLatest { rrn -> rrn?.let { internalDownloadQueueRepository.downloadItem(rrn) } }
    }
}
