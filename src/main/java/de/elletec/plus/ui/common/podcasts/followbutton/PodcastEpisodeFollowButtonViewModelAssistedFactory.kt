package de.elletec.plus.ui.common.podcasts.followbutton

import dagger.assisted.AssistedFactory

/**
 * Dagger fills the remaining constructor dependencies, so callers supply only the ids and the
 * favorite flag.
 */
@AssistedFactory
interface PodcastEpisodeFollowButtonViewModelAssistedFactory {
    fun create(episodeId: String, podcastId: String, addToFavorite: Boolean): PodcastEpisodeFollowButtonViewModel
}
