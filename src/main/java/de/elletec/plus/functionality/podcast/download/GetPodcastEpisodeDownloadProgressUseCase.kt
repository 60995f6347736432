/*
 * Exposes the queued-download state of one podcast episode as a flow, delegating entirely to the
 * queued-download repository.
 */
package de.elletec.plus.functionality.podcast.download

import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadQueuedRepository
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetPodcastEpisodeDownloadProgressUseCase @Inject constructor(
    private val podcastDownloadQueuedRepository: PodcastDownloadQueuedRepository,
) {
    /**
     * The rrn string is passed unchanged as the episode id.
     */
    operator fun invoke(rrn: String): Flow<DownloadState> = podcastDownloadQueuedRepository.observeQueuedDownload(rrn)
}
