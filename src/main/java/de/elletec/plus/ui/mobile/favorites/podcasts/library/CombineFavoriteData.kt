package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState

/**
 * Bundle the latest teaser and episode data into a single [PodcastFavoritesData] snapshot.
 */
internal fun combineFavoriteData(
    teaserRefreshState: RefreshLoadingState<List<TeaserWidgetListenWithMetaInfo>>,
    teaserList: List<TeaserWidgetListenWithMetaInfo>,
    episodeRefreshState: RefreshLoadingState<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>,
    episodeList: List<PodcastEpisodeWithDownloadStateAndPodcastTitle>,
): PodcastFavoritesData =
    PodcastFavoritesData(
        teaserRefreshState = teaserRefreshState,
        teaserList = teaserList,
        episodeRefreshState = episodeRefreshState,
        episodeList = episodeList,
    )
