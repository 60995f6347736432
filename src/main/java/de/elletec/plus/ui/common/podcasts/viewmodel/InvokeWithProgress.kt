/*
 * Builds an episode that carries the listener's playback progress from a resolved episode and its
 * progress record.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode

private fun PodcastEpisodeDetailsViewModel.invokeWithProgress(
    result: MediaWithResolvedPermission<PodcastEpisode>,
    progress: MediaProgress?,
    progressFraction: Double,
): PodcastEpisode {
    // The fraction is applied even when progress is null, and in that case isWatched falls back to
    // false; for example, a null record with fraction 0.4 gives an unwatched episode at 0.4.
    return result.media.copy(
        playbackProgressFraction = progressFraction,
        isWatched = progress?.isCompleted ?: false
    )
}
