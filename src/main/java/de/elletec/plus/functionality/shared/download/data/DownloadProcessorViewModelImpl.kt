/*
 * Maps the selected-profile stream to a download state and controls the download queue and job for
 * a personalization id. The scope given to the factory holds the state collection and is handed on
 * when a download job is started. Starting downloads replaces any running job before the queue is
 * switched; stopping cancels the job and disables the queue.
 */
package de.elletec.plus.functionality.shared.download.data

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.shared.download.data.usecase.DisableDownloadQueueUseCase
import de.elletec.plus.functionality.shared.download.data.usecase.StartDownloadJobUseCase
import de.elletec.plus.functionality.shared.download.data.usecase.SwitchDownloadQueueUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Manages download processing for the currently selected profile.
 *
 * Centralizes download control logic and coordinates switching between
 * the currently selected profile queue and starting/stopping download jobs.
 */
class DownloadProcessorViewModelImpl @AssistedInject constructor(
    @Assisted private val coroutineScope: CoroutineScope,
    getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val startDownloadJobUseCase: StartDownloadJobUseCase,
    private val switchDownloadQueueUseCase: SwitchDownloadQueueUseCase,
    private val disableDownloadQueueUseCase: DisableDownloadQueueUseCase,
) : DownloadProcessorViewModel {
    /**
     * Holds the job from the latest startDownloads call; stopDownloads cancels it but keeps the
     * reference, and cancelling an already cancelled job does nothing.
     */
    private var downloadJob: Job? = null
    /**
     * Eager sharing starts collecting at construction and keeps the latest value, so readers see
     * Initial only until the first profile emission.
     */
    private val stateFlow = getSelectedProfileUseCase
        .getSelectedProfile()
        .map { toState(it) }
        .stateIn(coroutineScope, SharingStarted.Eagerly, DownloadProcessorViewModel.State.Initial)

    override val state: Flow<DownloadProcessorViewModel.State>
        get() = stateFlow

    override suspend fun startDownloads(personalizationId: String) {
        // Cancelling first stops the old job before the queue changes under it; with no prior job
        // this step is skipped.
        downloadJob?.cancel()
        switchDownloadQueueUseCase.switchQueue(personalizationId)
        // The returned job is kept so a later start or stop can cancel it.
        downloadJob = startDownloadJobUseCase(personalizationId, coroutineScope)
    }

    override suspend fun stopDownloads() {
        downloadJob?.cancel()
        disableDownloadQueueUseCase.disableDownloadQueue()
    }

    private fun toState(profile: Profile?): DownloadProcessorViewModel.State {
        return when {
            // A null profile yields Inactive; any other profile yields Active carrying its
            // personalizationId.
            profile == null -> DownloadProcessorViewModel.State.Inactive
            else -> DownloadProcessorViewModel.State.Active(personalizationId = profile.personalizationId)
        }
    }

    @AssistedFactory
    interface Factory {
        /**
         * Only the scope comes from the caller; Dagger supplies the use cases.
         */
        fun create(coroutineScope: CoroutineScope): DownloadProcessorViewModelImpl
    }
}
