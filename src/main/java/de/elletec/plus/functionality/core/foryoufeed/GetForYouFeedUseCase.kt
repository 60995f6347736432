/*
 * Exposes the For You feed as a thin pass-through: getFeed forwards its image size, page index and
 * refresh flag unchanged to the repository and returns that repository's flow directly.
 */
package de.elletec.plus.functionality.core.foryoufeed

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.foryoufeed.abstractions.ForYouFeedRepository

import javax.inject.Inject
import kotlinx.coroutines.flow.Flow

class GetForYouFeedUseCase @Inject constructor(private val forYouFeedRepository: ForYouFeedRepository) {
    fun getFeed(
        imageSizePx: ImageSizePx,
        pageOffset: Int,
        forceRefresh: Boolean,
    ): Flow<ForYouFeedLoadingStateWithContent> =
        forYouFeedRepository
            .getFeed(
                imageSizePx,
                pageOffset,
                forceRefresh,
            )
}
