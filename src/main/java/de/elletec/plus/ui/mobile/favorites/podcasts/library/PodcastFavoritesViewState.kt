package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget

/**
 * What the podcast library shows, as OnlinePodcastFavoritesViewStateBuilder and
 * offlinePodcastFavoritesViewState build it and PodcastFavoritesLibraryFragment reads it; written
 * from those callers (the decompile lacks it). includeSystemNotification is set while any chip is
 * checked, and the fragment then lays the sections out as grids.
 */
data class PodcastFavoritesViewState(
    val includeSystemNotification: Boolean = false,
    val continueListeningData: List<TeaserWidget> = emptyList(),
    val favoritePodcastList: List<TeaserWidget> = emptyList(),
    val podcastNotificationData: List<TeaserWidget> = emptyList(),
    val allDownloadedEpisodeData: List<PodcastEpisodeWithDownloadStateAndPodcastTitle> = emptyList(),
    val favoritePodcastEpisodeList: List<PodcastEpisodeWithDownloadStateAndPodcastTitle> = emptyList(),
    val downloadedEpisodeData: List<PodcastEpisodeWithDownloadStateAndPodcastTitle> = emptyList(),
    val showEmptyState: Boolean = false,
)
