/*
 * Wraps an episode with its download state, plus playing, in-player, premium label and progress
 * flags, so each list item carries everything it shows.
 */
package de.elletec.plus.ui.common.podcasts.model

import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadState
import de.elletec.plus.ui.common.podcasts.viewmodel.state.PremiumLabelState

data class PodcastEpisodeAdapterItem(
    val podcastEpisodeWithDownloadState: PodcastEpisodeWithDownloadState,
    val isPlaying: Boolean,
    val isCurrentlyInPlayer: Boolean,
    val premiumLabelState: PremiumLabelState,
    val shouldShowProgress: Boolean,
) {
    /**
     * Read once at construction; as a body property it is left out of equals, hashCode, copy and
     * toString.
     */
    val podcastEpisode: PodcastEpisode = podcastEpisodeWithDownloadState.podcastEpisode
}
