package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading

/**
 * Once any track is available, the skeleton stays hidden even while the playlist is loading, so
 * loaded tracks are shown instead of placeholders.
 */
private class SkeletonVisibilityFunction :
    suspend (
        loadingState: RefreshLoadingState<out Playlist>, tracks: List<TrackIdWithOfflineState>
    ) -> Boolean {
    /**
     * The SKELETON state should be visible if the Playlist we want to use is loading and there are
     * no tracks to show.
     */
    override suspend fun invoke(
        loadingState: RefreshLoadingState<out Playlist>, tracks: List<TrackIdWithOfflineState>
    ) = loadingState.isLoading() && tracks.isEmpty()
}
