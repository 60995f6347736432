/*
 * Paging source that loads the topic items for one path page by page through the content use case,
 * turning zero-based page keys into offsets. Any failure calls loadingCallback with (false, true)
 * and returns an error result. An empty first page calls it with (true, false) and also yields an
 * error. Each successful page derives its previous and next keys from its own index.
 */
package de.elletec.plus.functionality.core.topicworld

import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.elletec.plus.entities.common.result
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError

class TopicWorldByPathPagingSourceImpl(
    private val path: String,
    private val pageSize: Int,
    private val contentUseCase: GetTopicWorldContentByPathUseCase,
    private val loadingCallback: (loadEventCallback: Boolean, hasError: Boolean) -> Unit
) : PagingSource<Int, TopicItem>() {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, TopicItem> {
        // Start refresh at page 0 if undefined.
        val position = params.key ?: 0
        // Page key 2 with pageSize 20 requests offset 40 and take 20; an exception while fetching
        // becomes an unknown error.
        val response = try {
            contentUseCase.getContent(
                path,
                position * pageSize,
                pageSize
            ).result()
        } catch (e: Exception) {
            loadingCallback(false, true)
            return LoadResult.Error(AppError.Unknown(e))
        }
        return try {
            when (response) {
                is LoadEvent.Success -> buildPage(position, response)
                is LoadEvent.Error -> {
                    loadingCallback(false, true)
                    PagingSource.LoadResult.Error(
                        LoadEvent.Error(response.error)
                    )
                }
            }
        } catch (e: Exception) {
            loadingCallback(false, true)
            return LoadResult.Error(
                AppError.Unknown(e)
            )
        }
    }

    private fun buildPage(
        currentLoadingPageKey: Int,
        response: LoadEvent.Success<List<TopicItem>>
    ): PagingSource.LoadResult<Int, TopicItem> {

        // An empty first page becomes an error result rather than an empty page, after the
        // callback is signalled with (true, false).
        return if (currentLoadingPageKey == 0 && response.data.isEmpty()) {
            loadingCallback(true, false)
            PagingSource.LoadResult.Error(
                LoadEvent.Error(
                    AppError.Unknown()
                )
            )
        } else {
            val prevKey = when {
                currentLoadingPageKey == 0 -> null
                else -> currentLoadingPageKey - 1
            }
            // An empty later page ends paging because it gives no next key.
            val nextKey = when {
                response.data.isNotEmpty() -> currentLoadingPageKey + 1
                else -> null
            }
            PagingSource.LoadResult.Page(
                data = response.data,
                prevKey = prevKey,
                nextKey = nextKey
            )
        }
    }

    /**
     * Refresh restarts from the page nearest the anchor: its prevKey plus one, or its nextKey
     * minus one when it has no prevKey, so prevKey 2 gives 3.
     */
    override fun getRefreshKey(state: PagingState<Int, TopicItem>): Int? {
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.prevKey
                ?.plus(1) ?: state.closestPageToPosition(anchorPosition)?.nextKey?.minus(1)
        }
    }
}
