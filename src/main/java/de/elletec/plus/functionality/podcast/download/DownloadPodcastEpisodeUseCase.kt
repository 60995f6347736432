/*
 * Queues a podcast episode download for the selected profile. It first checks for enough storage
 * space and a selected profile with a personalization id. It then saves the episode's metadata,
 * linked to its podcast and that profile, followed by the podcast details. Finally it enqueues the
 * episode's Rrn, returning true only when it reaches that point.
 */
package de.elletec.plus.functionality.podcast.download

import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.profile.abstractions.ProfilesRepository
import de.elletec.plus.functionality.podcast.download.abstractions.PodcastMetadataRepository
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.download.abstractions.DownloadQueueRepository
import de.elletec.plus.functionality.shared.podcast.download.IsStorageSpaceSufficientUseCase
import kotlinx.coroutines.flow.first
import javax.inject.Inject

class DownloadPodcastEpisodeUseCase @Inject constructor(
    private val podcastMetadataRepository: PodcastMetadataRepository,
    private val downloadQueueRepository: DownloadQueueRepository,
    private val profilesRepository: ProfilesRepository,
    private val isStorageSpaceSufficientUseCase: IsStorageSpaceSufficientUseCase
) {
    suspend fun download(podcastEpisode: PodcastEpisode, podcastDetails: PodcastDetails): Boolean {
        // Takes only the currently selected profile from the flow; with no profile selected,
        // profileId becomes null.
        val profile = profilesRepository.getSelectedProfile().first()
        val profileId = profile?.personalizationId
        // Either failed check returns false before anything is saved or enqueued.
        if (!isStorageSpaceSufficientUseCase.hasSufficientSpace() ||
            profileId == null) return false

        podcastMetadataRepository.saveEpisode(
            podcastEpisode,
            podcastDetails.id,
            profileId
        )

        podcastMetadataRepository.savePodcast(podcastDetails)

        // Enqueued only after both metadata writes have completed.
        downloadQueueRepository.enqueue(Rrn(podcastEpisode.id))
        return true
    }
}
