/*
 * Stores the player's progress percentage in the view model's episode cache under the id of the
 * currently playing episode.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.first

internal suspend fun emitPlayerProgress(
    viewModel: BasePodcastDetailsViewModel,
    progress: PlayerProgress,
) {
    val currentlyPlayingPodcastEpisode = viewModel.basePlayPodcastEpisodeUseCase.currentlyPlayingEpisode().first()
    // Nothing is stored when no episode is playing.
    currentlyPlayingPodcastEpisode?.let {
        viewModel.episodePagesCache[it.episodeId] = progress.progressPercent
    }
}
