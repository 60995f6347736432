/*
 * Builds a paged flow of one podcast's episodes with the Jetpack Paging library. Whenever the
 * pager needs a new source, for example after invalidation, createPagingSource builds a fresh
 * PodcastEpisodesPagingSourceImpl configured from the Query. That source is handed the episodes
 * use case and the media progress use case. The resulting flow is cached in the caller's scope, so
 * collectors share the pages already loaded.
 */
package de.elletec.plus.functionality.podcast

import androidx.paging.Pager
import androidx.paging.PagingConfig
import androidx.paging.cachedIn

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressByParentUseCase

import kotlinx.coroutines.CoroutineScope
import javax.inject.Inject

class GetPodcastEpisodesPageUseCase @Inject constructor(
    private val getPodcastEpisodesUseCase: GetPodcastEpisodesUseCaseImpl,
    private val getMediaProgressByParentUseCase: GetMediaProgressByParentUseCase,
) {

    data class Query(
        val podcastId: String,
        val numberOfEpisodesPerPageToLoad: Int,
        val lastPageNumber: Int? = null,
        val sortNewToOld: Boolean? = null,
        val episodeImageSizePx: ImageSizePx,
    )

    /**
     * The prefetch distance is twice the page size. With 20 episodes per page, the next load is
     * requested once access comes within 40 items of the end of the loaded data.
     */
    fun getPagedEpisodes(coroutineScope: CoroutineScope, query: Query) = Pager(
        config = PagingConfig(
            pageSize = query.numberOfEpisodesPerPageToLoad,
            prefetchDistance = query.numberOfEpisodesPerPageToLoad * 2
        ),
        pagingSourceFactory = { createPagingSource(query) }
    ).flow.cachedIn(coroutineScope)

    private fun createPagingSource(query: Query) =
        PodcastEpisodesPagingSourceImpl().configure(
            podcastId = query.podcastId,
            numberOfEpisodesToLoad = query.numberOfEpisodesPerPageToLoad,
            getPodcastEpisodesUseCase = getPodcastEpisodesUseCase,
            getMediaProgressByParentUseCase = getMediaProgressByParentUseCase,
            episodesImageSizePx = query.episodeImageSizePx,
            sortNewToOld = query.sortNewToOld,
            lastPageNumber = query.lastPageNumber
        )
}
