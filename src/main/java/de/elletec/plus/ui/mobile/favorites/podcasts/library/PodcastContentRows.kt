/*
 * Bundles the data behind the podcast library rows into one immutable value: six lists, four
 * wrapped in RefreshLoadingState so each can carry its own refresh status, and two held as plain
 * lists.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

/**
 * The caller sets showEmptyState; it is stored as given and not derived from the lists.
 */
data class PodcastContentRows(
    val savedFavoritesData: RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>,
    val continueListeningData: RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>,
    val allDownloadedPodcastEpisodesData: RefreshLoadingState<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>,
    val notificatedFavoritesPodcast: List<TeaserWidgetListenWithMetaInfo>,
    val allFavoriteEpisodeData: RefreshLoadingState<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>,
    val downloadedFavoritesEpisode: List<PodcastEpisodeWithDownloadStateAndPodcastTitle>,
    val showEmptyState: Boolean,
)
