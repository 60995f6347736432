/*
 * Deletes every downloaded podcast episode that the metadata repository reports as no longer
 * accessible, removing the files first and then the metadata entry for each one.
 */
package de.elletec.plus.functionality.podcast.download

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastDownloadRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository

import kotlinx.coroutines.flow.toList
import javax.inject.Inject

class CleanupDownloadedPodcastEpisodesUseCase @Inject constructor(
    private val podcastMetadataRepository: PodcastMetadataRepository,
    private val podcastDownloadRepository: PodcastDownloadRepository
) {

    suspend fun cleanupDownloadedEpisodes() {
        // toList collects every list the flow emits and suspends until the flow completes; flatten
        // then merges them into one sequence of episodes.
        val episodes = podcastMetadataRepository.episodesWithoutAccess().toList().flatten()

        // Processed one episode at a time: if a delete throws, the loop stops and later episodes
        // are left untouched.
        episodes.forEach { episode ->
            podcastDownloadRepository.deleteDownload(Rrn(episode.id))

            // Runs after the file deletion, so if deleteDownload throws, the metadata entry for
            // that episode stays in place.
            podcastMetadataRepository.deletePodcastEpisode(episode.id)
        }
    }
}
