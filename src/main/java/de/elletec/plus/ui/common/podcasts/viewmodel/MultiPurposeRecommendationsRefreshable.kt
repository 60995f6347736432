/*
 * Adapts the multi-purpose recommendation use case into a refresh function for the view model's
 * podcast.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationMultipurposeUseCase
import kotlinx.coroutines.flow.Flow

internal class MultiPurposeRecommendationsRefreshable(
    private val useCase: GetPodcastRecommendationMultipurposeUseCase,
    private val model: PodcastEpisodeDetailsViewModel,
    private val shouldFetch: Boolean,
) : (Boolean) -> Flow<*> {
    override fun invoke(suppressState: Boolean): Flow<*> {
        // shouldFetch is fixed when the object is built, while the podcast id is read from the
        // model on each invocation.
        return useCase(model.podcastId, shouldFetch)
    }
}
