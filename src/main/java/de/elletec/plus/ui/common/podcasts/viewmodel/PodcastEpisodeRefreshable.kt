/*
 * Adapts the episode-with-access use case into a refresh function that loads the view model's
 * episode at the hero banner image size.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.GetPodcastEpisodeWithAccessUseCase
import kotlinx.coroutines.flow.Flow

internal class PodcastEpisodeRefreshable(
    private val useCase: GetPodcastEpisodeWithAccessUseCase,
    private val model: PodcastEpisodeDetailsViewModel,
) : (
        Boolean,
) -> Flow<*> {
    /**
     * Both the episode id and the image size are read from the model on every call.
     */
    override fun invoke(suppressState: Boolean) = useCase(
        model.episodeId,
        model.heroBannersImageSizePx,
    )
}
