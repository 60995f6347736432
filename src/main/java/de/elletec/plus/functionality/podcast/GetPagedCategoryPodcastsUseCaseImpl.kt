/*
 * Builds a Paging 3 stream of category podcast teasers: getPagedCategoryPodcasts wraps a Pager
 * whose factory calls createPagingSource, which sets up a new CategoryPodcastsPagingSourceImpl
 * with the query's category id and page size, the two use cases and the image size. The resulting
 * flow is cached in the caller's scope, so every collector shares the pages already loaded.
 */
package de.elletec.plus.functionality.podcast

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.cachedIn
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetCategoryPodcastsUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow

/**
 * Provides the paged podcasts of a category, cached in the given scope.
 */
class GetPagedCategoryPodcastsUseCaseImpl {

    /**
     * Parameters for one paged listing; numberOfPodcastsToLoad is used both as the Pager page size
     * and as the count handed to the paging source.
     */
    data class Query(
        val categoryOffset: Int,
        val numberOfPodcastsToLoad: Int,
        val categoryId: String
    )

    fun getPagedCategoryPodcasts(
        coroutineScope: CoroutineScope,
        query: Query,
        getCategoryPodcastsUseCase: GetCategoryPodcastsUseCase,
        hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
        podcastsImageSizePx: ImageSizePx
    ): Flow<PagingData<TeaserWidgetListenWithMetaInfo>> {
        /**
         * Paging needs a new PagingSource after each invalidation, so the factory lambda runs
         * again every time; cachedIn keeps the latest loaded pages alive until coroutineScope is
         * cancelled.
         */
        return Pager(
            config = PagingConfig(pageSize = query.numberOfPodcastsToLoad),
            pagingSourceFactory = {
                createPagingSource(
                    query = query,
                    getCategoryPodcastsUseCase = getCategoryPodcastsUseCase,
                    hasAccessToMediaTierUseCase = hasAccessToMediaTierUseCase,
                    podcastsImageSizePx = podcastsImageSizePx
                )
            }
        ).flow.cachedIn(coroutineScope)
    }

    /**
     * Each call returns a separately configured new instance, which is what the
     * pagingSourceFactory above relies on.
     */
    private fun createPagingSource(
        query: Query,
        getCategoryPodcastsUseCase: GetCategoryPodcastsUseCase,
        hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
        podcastsImageSizePx: ImageSizePx
    ): CategoryPodcastsPagingSourceImpl = CategoryPodcastsPagingSourceImpl()
        .configure(
            categoryId = query.categoryId,
            numberOfPodcastsToLoad = query.numberOfPodcastsToLoad,
            getCategoryPodcastsUseCase = getCategoryPodcastsUseCase,
            hasAccessToMediaTierUseCase = hasAccessToMediaTierUseCase,
            podcastsImageSizePx = podcastsImageSizePx
        )
}
