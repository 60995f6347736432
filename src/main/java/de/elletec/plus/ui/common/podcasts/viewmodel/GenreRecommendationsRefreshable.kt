/*
 * Adapts the genre-based podcast recommendation use case into a refresh function that returns its
 * flow for the view model's podcast at the configured image size.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForGenreUseCase
import kotlinx.coroutines.flow.Flow

internal class GenreRecommendationsRefreshable(
    private val useCase: GetPodcastRecommendationForGenreUseCase,
    private val model: PodcastEpisodeDetailsViewModel,
    private val imageSize: ImageSizePx,
) : (Boolean) -> Flow<*> {
    /**
     * The podcast id comes from the model at each call, so a refresh after the id changes queries
     * the new podcast.
     */
    override fun invoke(suppressState: Boolean) = useCase(model.podcastId, imageSize)
}
