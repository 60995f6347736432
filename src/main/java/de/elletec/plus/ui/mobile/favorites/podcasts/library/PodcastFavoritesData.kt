/*
 * Carries the favorites part of the podcast library: saved podcasts and saved episodes each keep
 * their refresh state, while the notification and downloaded lists are held plain.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

/**
 * The caller sets showEmptyState; nothing here computes it from the lists.
 */
data class PodcastFavoritesData(
    val savedFavoritesPodcast: RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>,
    val notificationFavoritesPodcast: List<TeaserWidgetListenWithMetaInfo>,
    val savedFavoritesEpisode: RefreshLoadingState<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>,
    val downloadedFavoritesEpisode: List<PodcastEpisodeWithDownloadStateAndPodcastTitle>,
    val showEmptyState: Boolean,
)
