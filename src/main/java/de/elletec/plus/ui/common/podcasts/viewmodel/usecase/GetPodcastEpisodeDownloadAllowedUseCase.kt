/*
 * Suspending contract that decides whether a given podcast episode may be downloaded.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase

import de.elletec.plus.functionality.podcast.entities.PodcastEpisode

interface GetPodcastEpisodeDownloadAllowedUseCase {
    suspend operator fun invoke(podcastEpisode: PodcastEpisode): Boolean
}
