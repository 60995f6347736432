/*
 * Maps a resolved episode to the flow of its download states by passing the episode id to the view
 * model's download progress use case.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.Flow

suspend fun PodcastEpisodeDetailsViewModel.flatMapDownloadEvents(
    result: MediaWithResolvedPermission<PodcastEpisode>,
): Flow<DownloadState> {
    // Only the media id is read from the result; the resolved permission does not change which
    // flow is returned.
    return downloadProgressUseCase(result.media.id)
}
