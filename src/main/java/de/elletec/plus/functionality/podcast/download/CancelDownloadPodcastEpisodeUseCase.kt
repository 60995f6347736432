/*
 * Cancels a podcast episode download: it removes the item from the download queue, deletes the
 * episode's stored metadata, and deletes the downloaded files only when the metadata check reports
 * no remaining profile entry. Each step is a suspending repository call, made in a fixed order.
 */
package de.elletec.plus.functionality.podcast.download

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import javax.inject.Inject

class CancelDownloadPodcastEpisodeUseCase @Inject constructor(
    private val downloadQueueRepository: DownloadQueueRepository,
    private val podcastMetadataRepository: PodcastMetadataRepository,
    private val podcastDownloadRepository: PodcastDownloadRepository
) {

    suspend fun cancelDownload(rrn: String) {
        // Cancels the queue entry first, before the metadata lookup, so even an episode without
        // stored metadata is dropped from the queue.
        downloadQueueRepository.cancel(Rrn(rrn))

        // Without stored metadata there is nothing else to clean up, so the method returns after
        // the queue cancel.
        podcastMetadataRepository.getEpisode(rrn) ?: return

        podcastMetadataRepository.deletePodcastEpisode(rrn)

        // This check runs after the deletion above, so the entry just removed no longer counts
        // toward the result.
        val removed = podcastMetadataRepository.podcastEpisodeExistsForAnyProfile(rrn)

        // Files are deleted only when no profile holds the episode any more; a true result skips
        // deleteDownload.
        if (!removed) {
            podcastDownloadRepository.deleteDownload(Rrn(rrn))
        }
    }
}
