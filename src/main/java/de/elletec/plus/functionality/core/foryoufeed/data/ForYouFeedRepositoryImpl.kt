/*
 * Turns a page-based feed request into an offset-and-take query on the GraphQL data source. The
 * singleton scope shares one repository instance across the whole app.
 */
package de.elletec.plus.functionality.core.foryoufeed.data

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.foryoufeed.ForYouFeedLoadingStateWithContent
import de.elletec.plus.functionality.core.foryoufeed.abstractions.ForYouFeedRepository
import de.elletec.plus.functionality.core.foryoufeed.data.graphql.api.ForYouFeedGraphQlDataSource

import javax.inject.Inject
import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow

/**
 * This value serves as the take and also as the multiplier for the offset. For example, pageOffset
 * 2 requests offset 40 with take 20, which covers entries 40 to 59, and pageOffset 0 starts at the
 * first entry.
 */
private const val FEED_ENTRY_AMOUNT_PER_PAGE = 20

@Singleton
class ForYouFeedRepositoryImpl
    @Inject
    constructor(
        private val forYouFeedGraphQlDataSource: ForYouFeedGraphQlDataSource,
    ) : ForYouFeedRepository {
        override fun getFeed(
            heroBannerImageSize: ImageSizePx,
            pageOffset: Int,
            forceRefresh: Boolean,
        ): Flow<ForYouFeedLoadingStateWithContent> =
            forYouFeedGraphQlDataSource.fetchFeed(
                forceRefresh,
                heroBannerImageSize,
                pageOffset * FEED_ENTRY_AMOUNT_PER_PAGE,
                FEED_ENTRY_AMOUNT_PER_PAGE,
            )
    }
