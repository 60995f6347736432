package de.elletec.plus.ui.common.podcasts.viewmodel.usecase.impl

import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.EpisodeType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.ui.common.podcasts.viewmodel.state.PremiumLabelState
import kotlinx.datetime.Instant
import org.junit.Assert.assertEquals
import org.junit.Test

/**
 * Job G3: the label each episode row of a podcast's details gets (GetPodcastEpisodeItemPagesUseCase asks the bound
 * GetPodcastEpisodePremiumLabelStateUseCaseImpl): the podcast's tier, the episode's tier and type, and the user's
 * premium access decide it.
 */
class PodcastEpisodePremiumLabelTest {

    private val labels = GetPodcastEpisodePremiumLabelStateUseCaseImpl()

    private fun episode(tier: MediaTier, type: EpisodeType = EpisodeType.FULL) = PodcastEpisode(
        description = "", durationInSeconds = 60, id = "e1", parentId = "p1", number = 1,
        releaseDate = Instant.fromEpochSeconds(0), downloadedDate = null, title = "Folge 1", url = "", coverImageUrl = "",
        coverImageAltText = null, contentType = ContentType.PODCAST_EPISODE, mediaTier = tier, canonicalUrl = "",
        episodeType = type, nextEpisodeId = null,
    )

    @Test
    fun withoutPremiumAccess() {
        // free episode of a premium podcast is marked free; premium episode of a free podcast is premium-exclusive
        assertEquals(PremiumLabelState.FREE, labels.resolveLabelState(MediaTier.PREMIUM, episode(MediaTier.FREE), false, false))
        assertEquals(PremiumLabelState.PREMIUM_EXCLUSIVE, labels.resolveLabelState(MediaTier.FREE, episode(MediaTier.PREMIUM), false, false))
        // a premium episode of a premium podcast is locked only on the episode details page
        assertEquals(PremiumLabelState.NONE, labels.resolveLabelState(MediaTier.PREMIUM, episode(MediaTier.PREMIUM), false, false))
        assertEquals(PremiumLabelState.PREMIUM_LOCK, labels.resolveLabelState(MediaTier.PREMIUM, episode(MediaTier.PREMIUM), false, true))
        assertEquals(
            PremiumLabelState.PREMIUM_LOCK_AND_TRAILER,
            labels.resolveLabelState(MediaTier.PREMIUM, episode(MediaTier.PREMIUM, EpisodeType.TRAILER), false, false),
        )
    }

    @Test
    fun withPremiumAccess() {
        assertEquals(PremiumLabelState.EXCLUSIVE, labels.resolveLabelState(MediaTier.FREE, episode(MediaTier.PREMIUM), true, false))
        assertEquals(PremiumLabelState.NONE, labels.resolveLabelState(MediaTier.PREMIUM, episode(MediaTier.PREMIUM), true, true))
        assertEquals(
            PremiumLabelState.TRAILER,
            labels.resolveLabelState(MediaTier.PREMIUM, episode(MediaTier.PREMIUM, EpisodeType.TRAILER), true, false),
        )
    }
}
