/*
 * Turns an array of flows into one flow of view-model state. On collection, it combines the flows,
 * casts the latest value at each position 0 to 15 to its expected type, and passes all sixteen
 * values to the view model's callBuildState. That call's result is the emitted state. The order of
 * flows in the array is therefore a contract with the casts below.
 */
package de.elletec.plus.ui.mobile.audiobooks.details

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.submit.SubmitLoadingState
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine

/**
 * Combines all 16 upstream flows into a single [AudiobookDetailsViewModel.State] emission.
 */
class AudiobookDetailsStateFlow(
    private val flows: Array<Flow<Any?>>,
    private val viewModel: AudiobookDetailsViewModelImpl
) : Flow<AudiobookDetailsViewModel.State> {
    /**
     * Each collection starts a new combine, so every collector subscribes to the upstream flows
     * separately.
     */
    override suspend fun collect(collector: FlowCollector<AudiobookDetailsViewModel.State>) {
        // combine waits until every flow has emitted at least once. After that, it re-runs this
        // lambda with the latest value of each flow whenever any of them emits.
        combine(*flows) { values ->
            val isLoggedIn = values[0] as Boolean
            // A flow placed at the wrong index makes its cast throw during collection, ending the
            // flow.
            val audiobookDetailsState = values[1] as RefreshLoadingState<*>
            val bookmarksState = values[2] as RefreshLoadingState<*>
            val bookmarksFeatureToggle = values[3] as FeatureToggle
            val shareFeatureToggle = values[4] as FeatureToggle
            val profileFeatureToggle = values[5] as FeatureToggle
            val resumeFeatureToggle = values[6] as FeatureToggle
            val downloadFeatureToggle = values[7] as FeatureToggle
            val downloadState = values[8] as DownloadState
            val playingState = values[9] as GetAudiobookPlayingStateUseCase.PlayingState
            val dialogContent = values[10] as AudiobookDetailsViewModel.DialogContent
            val favoriteState = values[11] as SubmitLoadingState<*>
            // The cast is to a non-null type, so a null profile value throws rather than passing
            // through.
            val currentProfile = values[12] as Profile
            val permissions = values[13] as AudiobooksProfilePermissions
            val hasSubscription = values[14] as Boolean
            val networkError = values[15] as FullScreenErrorState
            // Arguments follow the index order above, and the returned state is what downstream
            // collectors receive.
            viewModel.callBuildState(
                isLoggedIn, audiobookDetailsState, bookmarksState,
                bookmarksFeatureToggle, shareFeatureToggle, profileFeatureToggle,
                resumeFeatureToggle, downloadFeatureToggle, downloadState,
                playingState, dialogContent, favoriteState, currentProfile,
                permissions, hasSubscription, networkError
            )
        }.collect(collector)
    }
}
