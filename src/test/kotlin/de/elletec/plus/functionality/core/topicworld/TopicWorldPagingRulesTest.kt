package de.elletec.plus.functionality.core.topicworld

import androidx.paging.PagingSource
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.topicworld.abstractions.TopicWorldRepository
import de.elletec.plus.functionality.core.topicworld.entities.Topic
import de.elletec.plus.functionality.core.topicworld.entities.TopicItem
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test

/**
 * B7 paging (TopicWorldByPathPagingSourceImpl over GetTopicWorldContentByPathUseCase): pages are asked for by offset
 * and size, loading goes on until an empty page, an empty first page and a failed page are errors the callback hears.
 */
class TopicWorldPagingRulesTest {

    private val rows = (1..3).map { TopicItem.TeaserRow("row-$it", "Reihe $it", emptyList()) }
    private val asked = mutableListOf<Pair<Int, Int>>()
    private val callbacks = mutableListOf<Pair<Boolean, Boolean>>()

    /** The world's rows, answered by offset and size as the content query pages them; [failing] answers an error. */
    private fun source(items: List<TopicItem>, failing: Boolean = false) = TopicWorldByPathPagingSourceImpl(
        path = "sport",
        pageSize = 2,
        contentUseCase = GetTopicWorldContentByPathUseCase(object : TopicWorldRepository {
            override fun getTopicWorldContentByPath(path: String, forceRefresh: Boolean, offset: Int, take: Int): Flow<LoadEvent<List<TopicItem>>> {
                asked += offset to take
                return flowOf(if (failing) LoadEvent.Error(AppError.Unknown()) else LoadEvent.Success(items.drop(offset).take(take)))
            }

            override fun getTopicWorldMetaAndContentByPath(path: String, forceRefresh: Boolean, magazineImageSizePx: ImageSizePx): Flow<LoadEvent<Topic>> =
                emptyFlow()
        }),
        loadingCallback = { loaded, hasError -> callbacks += loaded to hasError },
    )

    private fun PagingSource<Int, TopicItem>.loadPage(key: Int?) = runBlocking {
        load(if (key == null) PagingSource.LoadParams.Refresh(null, 2, false) else PagingSource.LoadParams.Append(key, 2, false))
    }

    @Test
    fun pagesGoOnUntilAnEmptyPage() {
        val source = source(rows)
        val first = source.loadPage(null) as PagingSource.LoadResult.Page
        assertEquals(listOf("row-1", "row-2"), first.data.map { (it as TopicItem.TeaserRow).id })
        assertEquals(null to 1, first.prevKey to first.nextKey)
        // a short page still has a next key; the empty page after it ends the loading
        val second = source.loadPage(1) as PagingSource.LoadResult.Page
        assertEquals(listOf("row-3"), second.data.map { (it as TopicItem.TeaserRow).id })
        assertEquals(0 to 2, second.prevKey to second.nextKey)
        val third = source.loadPage(2) as PagingSource.LoadResult.Page
        assertEquals(1 to null, third.prevKey to third.nextKey)
        assertEquals(listOf(0 to 2, 2 to 2, 4 to 2), asked)
        assertTrue(callbacks.isEmpty())
    }

    @Test
    fun anEmptyWorldAndAFailedPageAreErrors() {
        assertTrue(source(emptyList()).loadPage(null) is PagingSource.LoadResult.Error)
        assertTrue(source(rows, failing = true).loadPage(null) is PagingSource.LoadResult.Error)
        // the empty world counts as loaded without an error, the failure as an error
        assertEquals(listOf(true to false, false to true), callbacks)
    }
}
