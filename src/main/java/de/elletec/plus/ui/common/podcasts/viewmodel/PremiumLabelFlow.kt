/*
 * Converts a stream of loading flags into PremiumLabelState values, passing each flag together
 * with the view model to PremiumLabelMappingCollector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.podcasts.viewmodel.state.PremiumLabelState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PremiumLabelFlow(
    private val source: Flow<Boolean>,
    private val viewModel: BasePodcastEpisodeDetailsViewModel,
) : Flow<PremiumLabelState>
{
    /**
     * The view model is passed along so the collector can read its flows and use case on every
     * flag.
     */
    override suspend fun collect(collector: FlowCollector<PremiumLabelState>) {
        source.collect(PremiumLabelMappingCollector(collector, viewModel))
    }
}
