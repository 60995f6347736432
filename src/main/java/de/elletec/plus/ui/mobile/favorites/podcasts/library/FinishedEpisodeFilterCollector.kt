/*
 * Forwards each emitted episode list reduced to the episodes whose download state is Finished, in
 * their original order. A list with no finished episodes still emits an empty list.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.FlowCollector

internal class FinishedEpisodeFilterCollector<T>(
    private val collector: FlowCollector<List<PodcastEpisodeWithDownloadStateAndPodcastTitle?>>,
) : FlowCollector<List<PodcastEpisodeWithDownloadStateAndPodcastTitle?>> {
    override suspend fun emit(value: List<PodcastEpisodeWithDownloadStateAndPodcastTitle?>) {
        collector.emit(
            value.filter { episode ->
                (episode as PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget).downloadState ==
                    DownloadState.Finished
            },
        )
    }
}
