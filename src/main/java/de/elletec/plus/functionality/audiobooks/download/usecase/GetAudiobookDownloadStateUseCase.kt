/*
 * Turns an audiobook's stored offline status for the selected profile into a live download state.
 * The selected-profile flow drives the chain: flatMapLatest switches to that profile's status flow
 * whenever the profile changes and cancels the previous one. Each status then maps either to a
 * fixed state or, while a download is pending, to the download queue's own flow. With no profile
 * selected the result is Downloadable.
 */
package de.elletec.plus.functionality.audiobooks.download.usecase

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.audiobooks.offline.access.AudiobookOfflineAccessStatusRepository
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import javax.inject.Singleton
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import javax.inject.Inject

@Singleton
class GetAudiobookDownloadStateUseCase @Inject constructor(
    private val audiobookOfflineAccessStatusRepository: AudiobookOfflineAccessStatusRepository,
    private val downloadQueueRepository: DownloadQueueRepository,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
) {
    operator fun invoke(rrn: Rrn): Flow<DownloadState> =
        getSelectedProfileUseCase.getSelectedProfile().flatMapLatest { profile ->
            if (profile == null) {
                flowOf(DownloadState.Downloadable)
            } else {
                audiobookOfflineAccessStatusRepository
                    .observeStatusByProfile(
                        rrn = rrn,
                        profile = profile,
                    ).flatMapLatest { status ->
                        // No stored status means the audiobook was never downloaded.
                        stateForOfflineStatus(rrn, status ?: AudiobookOfflineAccessStatusRepository.OfflineStatus.NotAvailable)
                    }
            }
        }

    private fun stateForOfflineStatus(
        rrn: Rrn,
        status: AudiobookOfflineAccessStatusRepository.OfflineStatus,
    ): Flow<DownloadState> =
        when (status) {
            AudiobookOfflineAccessStatusRepository.OfflineStatus.NotAvailable ->
                flowOf(DownloadState.Downloadable)
            // Only the pending case stays live; the other cases emit one value and complete, and
            // the outer flatMapLatest replaces whichever inner flow is running when the next
            // status arrives.
            AudiobookOfflineAccessStatusRepository.OfflineStatus.PendingDownload ->
                observeQueuedDownload(rrn)
            AudiobookOfflineAccessStatusRepository.OfflineStatus.Available ->
                flowOf(DownloadState.Finished)
            AudiobookOfflineAccessStatusRepository.OfflineStatus.PendingDeletion ->
                flowOf(DownloadState.Removing)
        }

    /**
     * Repeated equal states from the queue are dropped, so collectors are not notified twice for
     * the same state.
     */
    private fun observeQueuedDownload(rrn: Rrn): Flow<DownloadState> =
        downloadQueueRepository.observeDownload(rrn).distinctUntilChanged()
}
