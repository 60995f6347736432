/*
 * Declares multipurpose recommendations, taking a flag for whether landscape artwork is needed.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import kotlinx.coroutines.flow.Flow

fun interface GetPodcastRecommendationMultipurposeUseCase {
    fun getRecommendationMultipurpose(
        podcastId: String,
        artworkLandscapeNeeded: Boolean,
    ): Flow<*>
}
