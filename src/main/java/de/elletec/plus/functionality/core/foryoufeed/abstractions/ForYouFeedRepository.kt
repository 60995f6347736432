/*
 * Defines the contract for loading one page of the For You feed as a flow of loading states with
 * content.
 */
package de.elletec.plus.functionality.core.foryoufeed.abstractions

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.foryoufeed.ForYouFeedLoadingStateWithContent

import kotlinx.coroutines.flow.Flow

interface ForYouFeedRepository {
    fun getFeed(
        heroBannerImageSize: ImageSizePx,
        pageOffset: Int,
        forceRefresh: Boolean,
    ): Flow<ForYouFeedLoadingStateWithContent>
}
