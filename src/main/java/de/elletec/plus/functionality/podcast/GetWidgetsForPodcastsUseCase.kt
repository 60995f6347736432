/*
 * Builds a paged stream of podcast teaser rows for the UI. pagedWidgets turns the query into a
 * PagingConfig and gives Pager a factory for configured PodcastWidgetsPagingSourceImpl instances.
 * Loading rows and checking access happen inside that source, while this class only sets page
 * sizes and caching.
 */
package de.elletec.plus.functionality.podcast

import androidx.paging.PagingConfig
import androidx.paging.PagingData
import androidx.paging.PagingSource
import androidx.paging.Pager
import androidx.paging.cachedIn
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import javax.inject.Inject

class GetWidgetsForPodcastsUseCase @Inject constructor() {

    fun pagedWidgets(
        coroutineScope: CoroutineScope,
        query: Query,
        getPodcastWidgetsUseCase: GetPodcastWidgetsUseCaseImpl,
        hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
        widgetsImageSizePx: ImageSizePx,
        isTvDevice: Boolean,
    ): Flow<PagingData<TeaserRow>> {

        val pageSize = query.numberOfRowsToLoad

        // TV devices prefetch several pages ahead. For example, numberOfRowsToLoad 4 gives a
        // prefetchDistance of 20 on TV and 4 elsewhere.
        val prefetchDistance = when (isTvDevice) {
            false -> query.numberOfRowsToLoad
            true -> query.numberOfRowsToLoad * PREFETCH_DISTANCE_PAGES
        }

        val pagingConfig = PagingConfig(
            pageSize = pageSize,
            prefetchDistance = prefetchDistance,
            enablePlaceholders = false,
        )

        // The factory lambda builds a fresh paging source on every invalidation, since Pager
        // cannot reuse one. cachedIn keeps loaded pages in coroutineScope, so collecting the flow
        // again does not reload them while that scope lives.
        return Pager(
            config = pagingConfig,
            pagingSourceFactory = { createPagingSource(query, getPodcastWidgetsUseCase, hasAccessToMediaTierUseCase, widgetsImageSizePx) },
        ).flow.cachedIn(coroutineScope)
    }

    private fun createPagingSource(
        query: Query,
        impl: GetPodcastWidgetsUseCaseImpl,
        hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
        widgetsImageSizePx: ImageSizePx,
    ): PagingSource<Int, TeaserRow> {
        return PodcastWidgetsPagingSourceImpl()
            .configure(query.widgetOffset, query.numberOfRowsToLoad, impl, hasAccessToMediaTierUseCase, widgetsImageSizePx)
    }

    /**
     * widgetOffset is handed to the paging source as its start, and numberOfRowsToLoad sets both
     * the page size and the base prefetch distance.
     */
    data class Query(
        val widgetOffset: Int,
        val numberOfRowsToLoad: Int,
    )

}

private const val PREFETCH_DISTANCE_PAGES: Int = 5
