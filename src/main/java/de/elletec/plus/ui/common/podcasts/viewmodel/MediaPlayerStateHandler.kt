/*
 * Re-enables the view model's continue-listening widgets when a settled player state arrives.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

class MediaPlayerStateHandler(
    private val viewModel: PodcastsDiscoverViewModel,
) {

    suspend fun invoke(it: MediaPlayerState) {
        viewModel.continueListeningWidgets.setEnabled(true)
    }

}
