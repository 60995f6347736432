/*
 * Declares genre-based recommendations for a podcast; its star-projected Flow hides the element
 * type from callers.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import kotlinx.coroutines.flow.Flow

fun interface GetPodcastRecommendationForGenreUseCase {
    fun getRecommendationForGenre(
        podcastId: String,
        podcastRecommendationImageSize: ImageSizePx,
    ): Flow<*>
}
