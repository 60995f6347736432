/*
 * Forwards every value of the episode progress flow for the given id to the collector and suspends
 * until that flow completes.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun FlowCollector<Double?>.emitEpisodeProgress(
    useCase: GetPodcastEpisodeProgressUseCaseImpl,
    id: String,
) = emitAll(useCase.invoke(id))
