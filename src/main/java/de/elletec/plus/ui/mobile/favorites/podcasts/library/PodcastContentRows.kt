package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

/**
 * Only the two List rows carry no RefreshLoadingState of their own.
 */
data class PodcastContentRows(
    val savedFavoritesData: RefreshLoadingState,
    val continueListeningData: RefreshLoadingState,
    val allDownloadedPodcastEpisodesData: RefreshLoadingState,
    val notificatedFavoritesPodcast: List<Any>,
    val allFavoriteEpisodeData: RefreshLoadingState,
    val downloadedFavoritesEpisode: List<Any>
)
