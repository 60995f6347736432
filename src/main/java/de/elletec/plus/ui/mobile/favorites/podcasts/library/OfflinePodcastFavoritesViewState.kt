/*
 * Builds the downloaded-episodes view state, which exists only while offline, from the episode
 * refresh state and the current chip selection.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.functionality.podcast.entities.PodcastEpisodeWithDownloadStateAndPodcastTitle
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.success

/**
 * Extract the offline podcast favorites view state, or null if not applicable.
 */
internal fun offlinePodcastFavoritesViewState(
    refreshState: RefreshLoadingState<List<PodcastEpisodeWithDownloadStateAndPodcastTitle>>,
    isConnected: Boolean,
    chipState: PodcastChoiceChipState,
): PodcastFavoritesViewState? {
    // While connected, no offline state is built.
    if (isConnected) return null
    // Also null when the refresh state's success value is null, so a missing episode list never
    // yields an empty view state.
    val episodes = refreshState.success ?: return null
    return PodcastFavoritesViewState(
        allDownloadedEpisodeData = episodes,
        includeSystemNotification = chipState.hasAnyChecked(),
    )
}
