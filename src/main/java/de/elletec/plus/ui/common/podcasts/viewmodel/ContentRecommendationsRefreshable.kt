/*
 * Adapts the content-based podcast recommendation use case into a refresh function that returns
 * its flow for the view model's podcast at the configured image size.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForContentUseCase
import kotlinx.coroutines.flow.Flow

internal class ContentRecommendationsRefreshable(
    private val useCase: GetPodcastRecommendationForContentUseCase,
    private val model: PodcastEpisodeDetailsViewModel,
    private val imageSize: ImageSizePx,
) : (Boolean) -> Flow<*> {
    /**
     * The podcast id is read from the model on every call rather than at construction, so each
     * refresh uses the model's current id.
     */
    override fun invoke(suppressState: Boolean) = useCase(model.podcastId, imageSize)
}
