/*
 * Dagger implements this factory. Named @Assisted qualifiers tell the two String ids apart and
 * must match the constructor's names.
 */
package de.elletec.plus.ui.common.podcasts.followbutton

import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory

@AssistedFactory
interface PodcastEpisodeFollowButtonViewModelAssistedFactory {
    fun create(@Assisted("episodeId") episodeId: String, @Assisted("podcastId") podcastId: String, addToFavorite: Boolean): PodcastEpisodeFollowButtonViewModel
}
