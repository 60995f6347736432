/*
 * Returns a copy of the episode with access that has the given listened fraction and a completion
 * flag taken from the progress. A null progress counts as not completed.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode

internal fun podcastEpisodeWithProgress(
    withAccess: MediaWithResolvedPermission<PodcastEpisode>,
    progress: MediaProgress?,
    progressFraction: Double,
) = withAccess.data.copy(
    percentageListened = progressFraction,
    isCompleted = progress?.isCompleted() ?: false,
)
