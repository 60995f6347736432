package de.elletec.plus.functionality.core.foryoufeed

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.foryoufeed.abstractions.ForYouFeedRepository

import kotlinx.coroutines.flow.Flow

/**
 * Passes the arguments through unchanged. pageOffset is a page index, not an entry offset.
 */
class GetForYouFeedUseCase(private val forYouFeedRepository: ForYouFeedRepository) {
    operator fun invoke(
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
