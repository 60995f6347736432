/*
 * Emits exactly one value, the RRN returned for the podcast and episode pair, and emits it even
 * when it is null.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.GetPodcastEpisodeRrnUseCase
import kotlinx.coroutines.flow.FlowCollector

internal suspend fun FlowCollector<String?>.emitEpisodeRrn(
    useCase: GetPodcastEpisodeRrnUseCase,
    podcastId: String,
    episodeId: String,
) = emit(useCase.getPodcastEpisodeRrn(podcastId, episodeId))
