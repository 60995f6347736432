/*
 * Loads a podcast category page by page for Jetpack Paging, using zero-based page numbers as keys
 * and page × page size as the fetch offset. configure must be called before load, because load
 * reads lateinit fields and a notNull delegate. load turns the use case's flow into a single
 * LoadEvent through result(). It then attaches an access flag to each podcast from the media-tier
 * check and wraps the list as a Page or an Error. getRefreshKey finds the page number near the
 * anchor position again when the list refreshes.
 */
package de.elletec.plus.functionality.podcast

import androidx.paging.PagingSource
import androidx.paging.PagingState

import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.result
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.podcast.abstractions.usecases.CategoryPodcastsPagingSource
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetCategoryPodcastsUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserPodcastCategoryContent
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetListenWithMetaInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError

import kotlin.properties.Delegates

import kotlinx.coroutines.flow.firstOrNull

/**
 * The first page has key 0, so it starts at offset 0 and has no previous key.
 */
private const val STARTING_PAGE = 0

internal class CategoryPodcastsPagingSourceImpl :
    PagingSource<Int, TeaserWidgetListenWithMetaInfo>(), CategoryPodcastsPagingSource {

    private lateinit var categoryId: String
    /**
     * Reading this before configure throws IllegalStateException, which load's catch turns into
     * AppError.Unknown.
     */
    private var numberOfPodcastsToLoad: Int by Delegates.notNull()
    private lateinit var getCategoryPodcastsUseCase: GetCategoryPodcastsUseCase
    private lateinit var hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
    private lateinit var podcastsImageSizePx: ImageSizePx

    /**
     * Checks access for one podcast after another, suspending on each, so the result keeps the
     * input order.
     */
    private suspend fun addAccessToMedia(
        data: TeaserPodcastCategoryContent
    ): List<TeaserWidgetListenWithMetaInfo> {
        return data.podcasts.map { podcast ->
            val media = Media(podcast.contentType, podcast.mediaTier)
            val accessEvent = hasAccessToMediaTierUseCase.observeAccess(media).firstOrNull()
            // If the access flow completes without emitting, firstOrNull gives null and the
            // podcast counts as accessible.
            val hasAccess = accessEvent ?: true
            val isPodcast = PodcastUtils.isPodcastWidget(podcast)
            TeaserWidgetListenWithMetaInfo(podcast, isPodcast, data.id, hasAccess)
        }
    }

    override suspend fun load(
        params: LoadParams<Int>
    ): LoadResult<Int, TeaserWidgetListenWithMetaInfo> = try {
        val nextPageNumber = params.key ?: STARTING_PAGE
        // With 20 podcasts per page, key 3 requests offset 60, which is items 60 to 79.
        val result = getCategoryPodcastsUseCase.getCategoryPodcasts(
            categoryId = categoryId,
            numberOfPodcasts = numberOfPodcastsToLoad,
            podcastOffset = nextPageNumber * numberOfPodcastsToLoad,
            podcastImageSizePx = podcastsImageSizePx
        ).result()
        @Suppress("SimplifyExpression")
        when (result) {
            is LoadEvent.Success -> {
                val responseData = mutableListOf<TeaserWidgetListenWithMetaInfo>()
                val data = result.data
                responseData.addAll(addAccessToMedia(data))
                val episodes = responseData.toList()
                // prevKey is null only on page 0. nextKey is null only for an empty page, so a
                // short page does not stop paging. For example, 15 items with page size 20 still
                // triggers one more request, for key 1, which comes back empty.
                LoadResult.Page(
                    data = episodes,
                    prevKey = if (nextPageNumber == STARTING_PAGE) null else nextPageNumber - 1,
                    nextKey = if (episodes.isEmpty()) null else nextPageNumber + 1
                )
            }
            is LoadEvent.Error -> LoadResult.Error(LoadEvent.Error(result.error))
        }
    } catch (exception: Exception) {
        // Any exception in the body, including an unconfigured field, becomes an error result
        // rather than propagating to the paging library.
        LoadResult.Error(AppError.Unknown(exception))
    }

    override fun getRefreshKey(
        state: PagingState<Int, TeaserWidgetListenWithMetaInfo>
    ): Int? = state.anchorPosition?.let { anchorPosition ->
        val anchorPage = state.closestPageToPosition(anchorPosition)
        // Rebuilds the anchor page's own key from its neighbours: prevKey 2 gives 3, or failing
        // that nextKey 4 gives 3. If both are null the result is null, so refresh restarts at
        // STARTING_PAGE.
        anchorPage?.prevKey?.plus(1)
            ?: anchorPage?.nextKey?.minus(1)
    }

    /**
     * Sets every dependency and returns this same instance, so the call can be chained where the
     * source is created.
     */
    fun configure(
        categoryId: String,
        numberOfPodcastsToLoad: Int,
        getCategoryPodcastsUseCase: GetCategoryPodcastsUseCase,
        hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
        podcastsImageSizePx: ImageSizePx
    ) = apply {
        this.categoryId = categoryId
        this.numberOfPodcastsToLoad = numberOfPodcastsToLoad
        this.getCategoryPodcastsUseCase = getCategoryPodcastsUseCase
        this.hasAccessToMediaTierUseCase = hasAccessToMediaTierUseCase
        this.podcastsImageSizePx = podcastsImageSizePx
    }
}
