/*
 * Forces a manual refresh of the continue row. PlaybackStateRefresher calls it once the player
 * state has settled.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

internal class PlaybackEndRefresher(
    private val model: BasePodcastsDiscoverViewModel,
) {

    suspend operator fun invoke(mediaPlayerState: MediaPlayerState) {
        // Ended and playing states both lead to this same refresh.
        model.continuedPodcastsRefreshable.refresh(isManualRefresh = true)
    }
}
