/*
 * Flat-map step that, for an episode with resolved permission, switches to the view model's
 * download progress flow for that episode's id and relays every DownloadState it produces.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

class DownloadStateFlatMapLambda(
    private val viewModel: BasePodcastEpisodeDetailsViewModel,
) : suspend (FlowCollector<DownloadState>, MediaWithResolvedPermission<PodcastEpisode>) -> Unit
{
    override suspend fun invoke(collector: FlowCollector<DownloadState>, permission: MediaWithResolvedPermission<PodcastEpisode>) {
        val flow = viewModel.downloadProgressUseCase(permission.media.episodeId)
        // emitAll suspends until the progress flow completes, so this step lasts as long as that
        // flow does.
        collector.emitAll(flow)
    }
}
