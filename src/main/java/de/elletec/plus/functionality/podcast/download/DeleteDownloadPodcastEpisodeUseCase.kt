/*
 * Deletes a downloaded podcast episode. The episode's metadata entry is deleted first. The
 * downloaded file is then removed only if the episode was found, and playback is stopped when the
 * device is offline.
 */
package de.elletec.plus.functionality.podcast.download

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class DeleteDownloadPodcastEpisodeUseCase @Inject constructor(
    private val podcastDownloadRepository: PodcastDownloadRepository,
    private val podcastMetadataRepository: PodcastMetadataRepository,
    private val stopMediaPlayerUseCase: StopMediaPlayerUseCase,
    private val connectivityUseCase: GetConnectivityStateUseCase,
) {
    suspend fun deleteDownload(podcastEpisodeId: String) {
        // Loaded before its metadata is deleted, so the episode's id stays available for the file
        // deletion below.
        val podcastEpisode = podcastMetadataRepository.getEpisode(podcastEpisodeId)
        podcastMetadataRepository.deletePodcastEpisode(podcastEpisodeId)

        if (podcastEpisode != null) {
            val podcastDownloadRemoved = podcastMetadataRepository.podcastEpisodeExistsForAnyProfile(podcastEpisodeId)

            // The downloaded file is deleted only when no profile holds the episode any more.
            if (!podcastDownloadRemoved) {
                podcastDownloadRepository.deleteDownload(Rrn(podcastEpisode.id))
            }
        }

        // Takes only the current connectivity value from the flow; playback is stopped only when
        // that value equals false.
        val isConnected = connectivityUseCase.observeConnectivityState().first()

        if (isConnected == false) {
            stopMediaPlayerUseCase.stop()
        }
    }
}
