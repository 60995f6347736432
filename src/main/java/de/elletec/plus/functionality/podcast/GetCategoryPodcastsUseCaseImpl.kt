/*
 * Passes a category podcast request straight to the repository and returns its flow of load events
 * unchanged, with no caching or mapping.
 */
package de.elletec.plus.functionality.podcast

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.repositories.PodcastsRepository
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetCategoryPodcastsUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserPodcastCategoryContent
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

internal class GetCategoryPodcastsUseCaseImpl @Inject constructor(
    private val repo: PodcastsRepository
) : GetCategoryPodcastsUseCase {

    /**
     * The repository takes image size, offset and count in a different order from this method's
     * parameters, so the arguments must stay in the order shown.
     */
    override fun getCategoryPodcasts(
        categoryId: String,
        numberOfPodcasts: Int,
        podcastOffset: Int,
        podcastImageSizePx: ImageSizePx
    ): Flow<LoadEvent<TeaserPodcastCategoryContent>> = repo.getCategoryPodcasts(
        categoryId,
        podcastImageSizePx,
        podcastOffset,
        numberOfPodcasts
    )
}
