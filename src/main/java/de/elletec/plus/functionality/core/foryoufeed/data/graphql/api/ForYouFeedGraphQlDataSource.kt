/*
 * Declares the GraphQL-backed feed source, which takes a raw entry offset and count rather than a
 * page index, along with the hero banner image size.
 */
package de.elletec.plus.functionality.core.foryoufeed.data.graphql.api

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.foryoufeed.ForYouFeedLoadingStateWithContent

import kotlinx.coroutines.flow.Flow

interface ForYouFeedGraphQlDataSource {
    fun fetchFeed(forceRefresh: Boolean, heroBannersImageSizePx: ImageSizePx, offset: Int, take: Int): Flow<ForYouFeedLoadingStateWithContent>
}
