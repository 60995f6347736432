/*
 * Declares how an episode's premium label state is chosen from the podcast tier, the episode,
 * premium access and page context.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase

import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.ui.common.podcasts.viewmodel.state.PremiumLabelState

/**
 * Used to determine the [PremiumLabelState] for a [PodcastEpisode]
 */
interface GetPodcastEpisodePremiumLabelStateUseCase {

    /**
     * Both methods of GetPodcastEpisodeItemPagesUseCase pass false for isEpisodeDetailsPage.
     */
    fun resolveLabelState(
        mediaTier: MediaTier,
        podcastEpisode: PodcastEpisode,
        hasPodcastPremiumAccess: Boolean,
        isEpisodeDetailsPage: Boolean,
    ): PremiumLabelState
}
