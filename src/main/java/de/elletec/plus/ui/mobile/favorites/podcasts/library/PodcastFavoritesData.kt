package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

/**
 * Only the saved podcast and episode favorites carry a loading state.
 */
data class PodcastFavoritesData(
    val savedFavoritesPodcast: RefreshLoadingState,
    val notificationFavoritesPodcast: List<Any>,
    val savedFavoritesEpisode: RefreshLoadingState,
    val downloadedFavoritesEpisode: List<Any>
)
