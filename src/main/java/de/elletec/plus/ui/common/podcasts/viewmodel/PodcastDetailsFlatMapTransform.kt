/*
 * Drops the access information from a details-with-access value and emits only its podcast details
 * downstream, one value per input.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

internal class PodcastDetailsFlatMapTransform {
    /**
     * flowOf completes right after its single item, so invoke returns once the details are
     * emitted.
     */
    suspend operator fun invoke(
        collector: FlowCollector<PodcastDetails>,
        value: PodcastDetailsWithAccess,
    ) = collector.emitAll(
        flowOf(value.podcastDetails)
    )
}
