/*
 * Adapts the media progress use case into a refresh function that returns the progress flow for
 * the view model's current episode.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import kotlinx.coroutines.flow.Flow

internal class PodcastEpisodeMediaProgressRefreshable(
    private val useCase: GetMediaProgressUseCase,
    private val model: PodcastEpisodeDetailsViewModel,
) : (
        Boolean,
) -> Flow<*> {
    override fun invoke(suppressState: Boolean) = useCase(model.episodeId)
}
