/*
 * Maps an episode's type and tier, the podcast's tier, the user's premium access and the page
 * context to one PremiumLabelState. Trailers follow their own rule, while bonus and full episodes
 * go to one of two tables, chosen by access and keyed by episode tier and then podcast tier.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel.usecase.impl
import javax.inject.Inject
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.ui.common.podcasts.viewmodel.state.PremiumLabelState
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodePremiumLabelStateUseCase

/**
 * Provides the correct [PremiumLabelState] depending on:
 * 1. The user's premium access to the podcast
 * 2. [MediaTier] and [EpisodeType] of the [PodcastEpisode]
 */
internal class GetPodcastEpisodePremiumLabelStateUseCaseImpl @Inject constructor() : GetPodcastEpisodePremiumLabelStateUseCase {

    /**
     * With access, only a premium episode inside a free podcast gets a label (EXCLUSIVE), and
     * every other combination shows nothing.
     */
    private fun labelWithPremiumAccess(
        episodeMediaTier: MediaTier, podcastMediaTier: MediaTier
    ) = when (episodeMediaTier) {
        MediaTier.PREMIUM -> when (podcastMediaTier) {
            MediaTier.FREE -> PremiumLabelState.EXCLUSIVE
            MediaTier.PREMIUM -> PremiumLabelState.NONE
            else -> PremiumLabelState.NONE
        }
        else -> PremiumLabelState.NONE
    }

    /**
     * Without access, a free episode is marked FREE only inside a premium podcast, and a premium
     * episode is PREMIUM_EXCLUSIVE inside a free podcast; NOT_AVAILABLE on either side yields
     * NONE.
     */
    private fun labelWithoutPremiumAccess(
        episodeMediaTier: MediaTier,
        podcastMediaTier: MediaTier,
        isEpisodeDetailsPage: Boolean
    ) = when (episodeMediaTier) {
        MediaTier.FREE -> when (podcastMediaTier) {
            MediaTier.FREE -> PremiumLabelState.NONE
            MediaTier.PREMIUM -> PremiumLabelState.FREE
            MediaTier.NOT_AVAILABLE -> PremiumLabelState.NONE
        }
        MediaTier.PREMIUM -> when (podcastMediaTier) {
            MediaTier.FREE -> PremiumLabelState.PREMIUM_EXCLUSIVE
            // A premium episode of a premium podcast shows its lock only on the details page; for
            // example, false here gives NONE in lists.
            MediaTier.PREMIUM -> if (isEpisodeDetailsPage)
                PremiumLabelState.PREMIUM_LOCK
            else
                PremiumLabelState.NONE
            MediaTier.NOT_AVAILABLE -> PremiumLabelState.NONE
        }
        MediaTier.NOT_AVAILABLE -> PremiumLabelState.NONE
    }

    override fun resolveLabelState(
        mediaTier: MediaTier,
        podcastEpisode: PodcastEpisode,
        hasPodcastPremiumAccess: Boolean,
        isEpisodeDetailsPage: Boolean
    ): PremiumLabelState {
        return when (podcastEpisode.episodeType) {
            EpisodeType.TRAILER -> {
                // A premium trailer gets the combined lock label only for users without access;
                // every other trailer gets plain TRAILER.
                if (podcastEpisode.mediaTier == MediaTier.PREMIUM && !hasPodcastPremiumAccess) {
                    PremiumLabelState.PREMIUM_LOCK_AND_TRAILER
                } else {
                    PremiumLabelState.TRAILER
                }
            }
            EpisodeType.BONUS, EpisodeType.FULL -> {
                if (hasPodcastPremiumAccess) {
                    // The episode's own tier is passed first, and the mediaTier argument is
                    // treated as the podcast's tier.
                    labelWithPremiumAccess(podcastEpisode.mediaTier, mediaTier)
                } else {
                    labelWithoutPremiumAccess(podcastEpisode.mediaTier, mediaTier, isEpisodeDetailsPage)
                }
            }
        }
    }
}
