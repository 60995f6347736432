/*
 * Declares a paged query for a category's podcasts. Arguments come count before offset here, but
 * offset before take in PodcastsRepository.getCategoryPodcasts, so map them by name.
 */
package de.elletec.plus.functionality.podcast.abstractions.usecases

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.TeaserPodcastCategoryContent
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface GetCategoryPodcastsUseCase {
    fun getCategoryPodcasts(
        categoryId: String,
        numberOfPodcasts: Int,
        podcastOffset: Int,
        podcastImageSizePx: ImageSizePx,
    ): Flow<LoadEvent<TeaserPodcastCategoryContent>>
}
