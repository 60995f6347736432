/*
 * Builds a live map from podcast episode id to download state for the currently stored profile.
 * Each profile emission switches to a combination of that profile's saved episodes and the shared
 * download queue. Episodes the download repository reports as downloaded become Finished, and
 * unfinished queue entries fill in the rest. A missing profile yields an empty map, and repeated
 * identical maps are dropped.
 */
package de.elletec.plus.functionality.podcast.download

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.profile.data.localstore.LocalProfileDataSource
import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.download.abstractions.GetPodcastEpisodeDownloadStatesUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.merge
import javax.inject.Inject

internal class GetPodcastEpisodeDownloadStatesUseCaseImpl @Inject constructor(
    private val localProfileDataSource: LocalProfileDataSource,
    private val podcastMetadataRepository: PodcastMetadataRepository,
    private val podcastDownloadRepository: PodcastDownloadRepository,
    private val downloadQueueRepository: DownloadQueueRepository,
) : GetPodcastEpisodeDownloadStatesUseCase {
    /**
     * Prepending an empty list to the queue lets combine emit before the queue does, so downloaded
     * episodes show up even while the queue has produced nothing.
     */
    private fun observeDownloadStates(profile: Profile): Flow<Map<String, DownloadState>> =
        combine(
            podcastMetadataRepository.observeEpisodes(profile.personalizationId),
            merge(flowOf(emptyList()), downloadQueueRepository.observeQueue()),
        ) { episodes, downloads ->
            episodes
                .filter { podcastDownloadRepository.isDownloaded(rrn = Rrn(value = it.id)) }
                .associate { it.id to DownloadState.Finished }
                .let {
                    // Finished queue entries are left out, so only the on-disk check can mark an
                    // episode Finished.
                    val queueStates =
                        downloads
                            .filterNot { download -> download.downloadState == DownloadState.Finished }
                            .associate { it.rrn.value to it.downloadState }

                    // On a duplicate key the right-hand map wins, so an episode still queued in
                    // some state but already downloaded appears as Finished.
                    queueStates + it
                }
        }

    override fun invoke(): Flow<Map<String, DownloadState>> =
        localProfileDataSource
            .observeProfiles()
            .flatMapLatest {
                if (it != null) {
                    observeDownloadStates(it)
                } else {
                    flowOf(emptyMap())
                }
            }
            .distinctUntilChanged()
}
