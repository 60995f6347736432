package de.elletec.plus.functionality.watch.watchvod.discover.overview

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Genre
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchElementType
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import java.io.IOException
import kotlin.properties.Delegates
import kotlinx.coroutines.ExperimentalCoroutinesApi

/**
 * Custom [PagingSource] to fetch paging data.
 */
@ExperimentalCoroutinesApi
class WatchOverviewPagingSourceImpl :
    PagingSource<Int, TeaserWidgetWatchWithMetaInfo>(), WatchOverviewPagingSource {
    /**
     * These fields are set by applyQuery, and load reads them, so applyQuery must run before the
     * first load. Otherwise load throws, and that exception is not an IOException, so it is not
     * caught.
     */
    private lateinit var overviewWatchElementType: OverviewWatchElementType
    private lateinit var overviewWatchGenres: List<Genre>
    private lateinit var overviewWatchInfo: OverviewWatchInfo
    private lateinit var getWatchOverviewUseCase: GetWatchOverviewUseCase
    private var numberOfTeasersPerPage by Delegates.notNull<Int>()
    /**
     * Null means no last page is known, so paging stops only on an empty page.
     */
    private var lastPage: Int? = null

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, TeaserWidgetWatchWithMetaInfo> {
        return try {
            // A null key marks the initial load, which starts at page 0. With 20 teasers per page,
            // page 3 starts at offset 60.
            val pageIndex = params.key ?: 0
            // Offset of the first teaser of the requested page
            val offset = pageIndex * numberOfTeasersPerPage
            overviewWatchInfo =
                OverviewWatchInfo(
                    elementType = overviewWatchElementType,
                    offset = offset,
                    limit = numberOfTeasersPerPage,
                    genres = overviewWatchGenres,
                )
            when (val result = getWatchOverviewUseCase.invoke(overviewWatchInfo).result()) {
                is LoadEvent.Success -> {
                    val teasers = result.data
                    // Page 0 has no previous key. The next key is null when the page is empty or
                    // when its zero-based index equals lastPage.
                    LoadResult.Page(
                        data = teasers,
                        prevKey = if (pageIndex == 0) null else clampPageIndex(pageIndex - 1),
                        nextKey = if (teasers.isNotEmpty() && lastPage != pageIndex) pageIndex + 1 else null,
                    )
                }
                is LoadEvent.Error -> LoadResult.Error(LoadEvent.Error(result.error))
            }
        } catch (e: IOException) {
            // Only IOException becomes an error result. Other exceptions propagate to the caller.
            LoadResult.Error(
                AppError.Unknown(
                    throwable = e,
                ),
            )
        }
    }

    override fun getRefreshKey(state: PagingState<Int, TeaserWidgetWatchWithMetaInfo>): Int? {
        // Null without an anchor position. Otherwise the closest page's nextKey is used first and
        // its prevKey as a fallback, so the result is null when that page has neither key.
        return state.anchorPosition?.let { anchorPosition ->
            state
                .closestPageToPosition(anchorPosition)
                ?.nextKey
                ?.minus(1)
                ?: state
                    .closestPageToPosition(anchorPosition)
                    ?.prevKey
                    ?.plus(1)
        }
    }

    /**
     * Applies the given query to the paging source, configuring it for a specific page load.
     *
     * The retrieved [getWatchOverviewUseCase] is used for fetching the data performed by the
     * [PagingSource] when loading pages.
     *
     * The [query]'s [OverviewPageQuery.lastPageNumber] is used to control the paging:
     *
     * * When the current page equals [lastPage], `nextKey` is set to `null`, signaling the end of
     *   the paginated data.
     * * For pages other than [lastPage], `nextKey` is incremented to indicate that there are more
     *   items to load.
     *
     * @param query The page query containing the data, including the last page number, for loading.
     * @param getWatchOverviewUseCase The use case for retrieving watch overview data.
     * @return An instance of this [PagingSource] configured with the provided query.
     */
    fun applyQuery(
        query: OverviewPageQuery,
        getWatchOverviewUseCase: GetWatchOverviewUseCase,
    ): WatchOverviewPagingSourceImpl {
        // Each call overwrites the previous configuration and affects every later load. Returning
        // this allows chaining.
        numberOfTeasersPerPage = query.numberOfTeasersPerPage
        this.getWatchOverviewUseCase = getWatchOverviewUseCase
        lastPage = query.lastPageNumber
        overviewWatchElementType = query.overviewWatchElementType
        overviewWatchGenres = query.overviewWatchGenres
        return this
    }

    /** Ensure page index is never less than 0. */
    private fun clampPageIndex(pageIndex: Int): Int = maxOf(0, pageIndex)
}
