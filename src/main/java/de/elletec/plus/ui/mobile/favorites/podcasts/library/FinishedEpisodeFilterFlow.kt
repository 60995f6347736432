/*
 * On each collection, collects the wrapped episode-list flow through
 * FinishedEpisodeFilterCollector, so downstream receives only finished downloads. The class keeps
 * no state between collections.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class FinishedEpisodeFilterFlow(
    private val flow: Flow<List<PodcastEpisodeWithDownloadStateAndPodcastTitle?>>,
) : Flow<List<PodcastEpisodeWithDownloadStateAndPodcastTitle?>> {
    override suspend fun collect(collector: FlowCollector<List<PodcastEpisodeWithDownloadStateAndPodcastTitle?>>) {
        flow.collect(FinishedEpisodeFilterCollector<PodcastEpisodeWithDownloadStateAndPodcastTitle?>(collector))
    }
}
