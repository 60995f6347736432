/*
 * Adapts the podcast details use case into a refresh function for the view model's podcast, using
 * the hero banner image size.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.GetPodcastDetailsUseCase
import kotlinx.coroutines.flow.Flow

internal class PodcastDetailsRefreshable(
    private val useCase: GetPodcastDetailsUseCase,
    private val model: PodcastEpisodeDetailsViewModel,
) : (
        Boolean,
) -> Flow<*> {
    /**
     * The same hero banner size is passed for both image size arguments.
     */
    override fun invoke(suppressState: Boolean) = useCase(
        model.podcastId,
        model.heroBannersImageSizePx,
        model.heroBannersImageSizePx,
    )
}
