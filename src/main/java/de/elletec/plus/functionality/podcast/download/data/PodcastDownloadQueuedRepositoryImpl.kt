/*
 * Derives one live download state for a podcast episode under the currently selected profile. For
 * each non-null profile, it combines that profile's offline episode list with the shared download
 * queue's state for the episode. If the episode is missing from the list, the result is
 * Downloadable. If the episode is already downloaded locally, the result is Finished. Otherwise
 * the queue's state passes through. Switching profile cancels the previous inner flows through
 * flatMapLatest.
 */
package de.elletec.plus.functionality.podcast.download.data

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadQueuedRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.interactor.datasources.LocalPodcastOfflineDataSource
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNot
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.merge
import javax.inject.Inject

class PodcastDownloadQueuedRepositoryImpl @Inject constructor(
    private val localPodcastOfflineDataSource: LocalPodcastOfflineDataSource,
    private val profilesRepository: ProfilesRepository,
    private val downloadQueueRepository: DownloadQueueRepository,
    private val podcastDownloadRepository: PodcastDownloadRepository
) : PodcastDownloadQueuedRepository {

    override fun observeQueuedDownload(podcastEpisodeId: String): Flow<DownloadState> {
        return profilesRepository.getSelectedProfile().filterNotNull().flatMapLatest { profile ->
            val podcastEpisodesFlow = localPodcastOfflineDataSource.observePodcastEpisodes(profile.personalizationId).map { it.firstOrNull { it.id == podcastEpisodeId } }
            // Start as downloadable; "finished" comes only from the local download check below
            val downloadFlow = merge(
                flowOf(DownloadState.Downloadable),
                downloadQueueRepository.observeDownload(Rrn(podcastEpisodeId)).filterNot { it == DownloadState.Finished }
            )
            // combine emits only after both sources have produced a value. The flowOf seed in
            // downloadFlow lets the first state appear as soon as the episode list arrives, even
            // if the queue has not emitted yet.
            combine(
                podcastEpisodesFlow,
                downloadFlow
            ) { episode, download ->
                episode?.let {
                    // This runs again on every emission from either source. isDownloaded remembers
                    // positive answers, so once it returns true the result stays Finished without
                    // another refresh until deleteDownload clears that id.
                    if (podcastDownloadRepository.isDownloaded(Rrn(episode.id)))  {
                        DownloadState.Finished
                    } else {
                        // Only queue states other than Finished reach this point, such as Waiting,
                        // Downloading or Error.
                        download
                    }
                } ?: DownloadState.Downloadable
            }.distinctUntilChanged()
        }
    }
}
