/*
 * Builds a premium label state for each loading flag by combining the flag with the podcast
 * details and episode permission that the view model holds at that moment.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.podcasts.viewmodel.state.PremiumLabelState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.first

class PremiumLabelMappingCollector(
    private val collector: FlowCollector<PremiumLabelState>,
    private val viewModel: BasePodcastEpisodeDetailsViewModel,
) : FlowCollector<Boolean>
{
    override suspend fun emit(isLoadingInProgress: Boolean) {
        // On every emission, first() takes the current value of each view model flow and suspends
        // until that flow has produced one.
        val detailsWithAccessState = viewModel.podcastDetailsFlow.first()
        val permission = viewModel.episodeWithAccessState.first()

        // The podcast's media tier, the episode and the loading flag go into the use case, and the
        // last argument is true on every call.
        val premiumLabelState = viewModel.premiumLabelStateUseCase(
            detailsWithAccessState.podcastDetails.mediaTier,
            permission.media,
            isLoadingInProgress,
            true
        )
        collector.emit(premiumLabelState)
    }
}
