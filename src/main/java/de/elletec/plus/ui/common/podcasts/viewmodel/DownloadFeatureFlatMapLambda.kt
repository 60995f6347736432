/*
 * Adapts the download feature toggle into a flat-map step: given a collector and an episode with
 * resolved permission, it reads the toggle and forwards that one Boolean downstream.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.podcast.download.GetDownloadFeatureToggleUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flowOf

class DownloadFeatureFlatMapLambda(
    private val downloadFeatureToggleUseCase: GetDownloadFeatureToggleUseCase,
) : suspend (FlowCollector<Boolean>, MediaWithResolvedPermission<PodcastEpisode>) -> Unit
{
    override suspend fun invoke(collector: FlowCollector<Boolean>, permission: MediaWithResolvedPermission<PodcastEpisode>) {
        val isDownloadFeatureEnabled = downloadFeatureToggleUseCase.isDownloadFeatureEnabled()
        // Wrapping the value in flowOf makes emitAll send exactly one value, and only after the
        // toggle read has returned.
        collector.emitAll(flowOf(isDownloadFeatureEnabled))
    }
}
