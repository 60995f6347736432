/*
 * Produces a per-profile stream of teaser widgets for podcast episodes that are either downloaded
 * or in the download queue. observeDownloadedEpisodes follows the selected profile and combines
 * that profile's episode metadata with the download queue. It passes both lists to getEpisodeList,
 * which filters the episodes and tags each one with a download state. Each source is seeded with
 * an empty list so that combine emits before both real sources have produced. When no profile is
 * selected, an Unauthorized error is emitted instead.
 */
package de.elletec.plus.functionality.podcast.download

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget
import de.elletec.plus.functionality.podcast.entities.ShowMorePodcastEpisodeDownloadsTeaserWidget
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.download.entities.Download
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import javax.inject.Inject

class GetAllDownloadedPodcastEpisodesUseCase @Inject constructor(
    private val podcastMetadataRepository: PodcastMetadataRepository,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val downloadQueueRepository: DownloadQueueRepository,
    private val podcastDownloadRepository: PodcastDownloadRepository,
) {

    /**
     * Builds the list of downloaded episode widgets.
     * An episode is included if it is in the download queue or stored on disk.
     */
    private suspend fun getEpisodeList(
        allEpisodes: List<PodcastEpisode>,
        allDownloadsInQueue: List<Download>,
    ): List<PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget> {
        // The map is keyed by the raw Rrn value, so each episode id finds its queue entry
        // directly; if two downloads share a value, the later one wins.
        val downloadsMap = allDownloadsInQueue.associateBy { it.rrn.value }
        return allEpisodes.mapNotNull { episode ->
            val keyInQueue = downloadsMap[episode.id]
            // The disk check is a suspend call made for every episode, independent of the queue
            // lookup.
            val isOnDisk = podcastDownloadRepository.isDownloaded(Rrn(episode.id))

            // Skip if the episode isn't tracked anywhere
            if (keyInQueue == null && !isOnDisk) return@mapNotNull null

            // Episodes whose parent podcast details are missing are dropped even when downloaded,
            // because the widget needs the podcast id and title.
            val podcastDetails = podcastMetadataRepository.getPodcastDetails(episode.parentId)
                ?: return@mapNotNull null

            // Use Finished if the file is confirmed on disk; otherwise use the queue state
            val downloadState = if (isOnDisk) {
                DownloadState.Finished
            } else {
                // The non-null assertion holds because this branch means isOnDisk is false, and
                // the earlier skip guarantees a queue entry in that case.
                keyInQueue!!.downloadState
            }

            PodcastEpisodeWithDownloadStateAndPodcastTitleTeaserWidget(
                episodeId = episode.id,
                episodeTitle = episode.title,
                podcastId = podcastDetails.id,
                podcastTitle = podcastDetails.title,
                coverImageUrl = episode.coverImageUrl,
                description = episode.description,
                downloadState = downloadState,
            )
        }
    }

    fun observeDownloadedEpisodes(
        showEndTile: Boolean = false,
    ): Flow<LoadEvent.Result<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>> {
        // flatMapLatest cancels the previous profile's inner flow whenever the selected profile
        // changes, so results never mix profiles.
        return getSelectedProfileUseCase.getSelectedProfile().flatMapLatest { profile ->
            if (profile != null) {
                // Before real data arrives, combine emits once for the two seeded empty lists,
                // giving an empty Success. Every later emission from either source rebuilds the
                // whole list.
                combine(
                    merge(
                        flowOf(emptyList()),
                        podcastMetadataRepository.observeEpisodes(
                            personalizationId = profile.personalizationId,
                        ),
                    ),
                    merge(
                        flowOf(emptyList()),
                        downloadQueueRepository.observeQueue(),
                    ),
                ) { episodes, downloads ->
                    if (!showEndTile || episodes.size <= 13) {
                        // Das 13 Element wird als Teaser zum mehr anzeigen gebraucht
                        LoadEvent.Success(getEpisodeList(
                            allEpisodes = episodes,
                            allDownloadsInQueue = downloads,
                        ))
                    } else {
                        // For example, with 20 episodes and showEndTile set, indices 0 to 11 are
                        // kept and filtered, and the show-more teaser is appended last.
                        val downloadedEpisodes = episodes.subList(0, 12)

                        val downloadedWidgets = getEpisodeList(
                            allEpisodes = downloadedEpisodes,
                            allDownloadsInQueue = downloads,
                        )

                        LoadEvent.Success(downloadedWidgets + ShowMorePodcastEpisodeDownloadsTeaserWidget)
                    }
                }
            } else {
                // This is emitted once and stays until a profile appears.
                flowOf(LoadEvent.Error(CoreError.Auth.Unauthorized))
            }
        }
    }
}
