/*
 * Pages a podcast's episodes for the Paging library, using page numbers as keys that are turned
 * into offsets. Each load fetches one page of episodes, then fetches listening progress for those
 * episode ids and merges it into the episodes. configure must run before the first load, because
 * the lateinit and notNull fields throw when read unset. configure returns the same instance, so
 * it can be chained after construction.
 */
package de.elletec.plus.functionality.podcast

import android.util.Log
import androidx.paging.PagingSource
import androidx.paging.PagingState
import de.elletec.plus.entities.common.resultDataOrNull
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressByParentUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastEpisodesUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodesPagingSource
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import kotlin.properties.Delegates

class PodcastEpisodesPagingSourceImpl :
    PagingSource<Int, PodcastEpisode>(), PodcastEpisodesPagingSource {

    private lateinit var podcastId: String
    /**
     * Reading this before configure throws, and load's catch then turns that into
     * LoadResult.Error.
     */
    private var numberOfEpisodesToLoad: Int by Delegates.notNull()
    private lateinit var getPodcastEpisodesUseCase: GetPodcastEpisodesUseCase
    private lateinit var getMediaProgressByParentUseCase: GetMediaProgressByParentUseCase
    /**
     * When set, the page with this number gets no nextKey, so paging stops there even if the page
     * is full.
     */
    private var lastPageNumber: Int? = null
    private var sortNewToOld: Boolean? = null
    private lateinit var episodesImageSizePx: ImageSizePx

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, PodcastEpisode> {
        return try {
            // The initial load has no key and starts at page 0. With 20 episodes per page, page 2
            // asks for offset 40.
            val page = params.key ?: 0

            val getPodcastEpisodesFlow =
                getPodcastEpisodesUseCase.getPodcastEpisodes(
                    podcastId,
                    numberOfEpisodesToLoad,
                    page * numberOfEpisodesToLoad,
                    episodesImageSizePx,
                    sortNewToOld,
                )
            // A failed fetch yields null, which is logged and treated as an empty page.
            val loadedEpisodes = getPodcastEpisodesFlow.resultDataOrNull()

            val episodes = buildList<PodcastEpisode> {
                if (loadedEpisodes == null) {
                    Log.e(className, "Empty episode list.")
                } else {
                    addAll(loadedEpisodes)
                }
            }

            // If the progress lookup fails, the episodes pass through with their own values.
            val progresses =
                getMediaProgressByParentUseCase(
                    podcastId,
                    episodes.map { it.id },
                ).resultDataOrNull() ?: emptyList()
            val episodesWithProgress = episodes.map { episode ->

                progresses.firstOrNull { it.id == episode.id }?.let {
                    // progressRelative is a fraction, so 0.25 becomes 25 percent.
                    episode.copy(
                        percentageListened = it.progressRelative * 100,
                        isCompleted = it.completed,
                    )
                } ?: episode
            }

            LoadResult.Page(
                data = episodesWithProgress,
                prevKey = when (page) {
                    // Page 0 is the first page, so there is nothing before it.
                    0 -> null
                    else -> page - 1
                },
                nextKey = if (episodes.isEmpty()) {
                    // An empty page ends paging.
                    null
                } else if (lastPageNumber != null && lastPageNumber == page) {
                    null
                } else {
                    page + 1
                },
            )
        } catch (e: Exception) {
            // Any exception, including reading a field that configure never set, becomes an error
            // result.
            LoadResult.Error<Int, PodcastEpisode>(e)
        }
    }

    override fun getRefreshKey(state: PagingState<Int, PodcastEpisode>): Int? {
        // The page's own number is prevKey + 1 or nextKey − 1; for example, prevKey 2 gives 3.
        // This lets a refresh reload the page nearest the anchor.
        return state.anchorPosition?.let { anchorPosition ->
            state.closestPageToPosition(anchorPosition)?.let { page ->
                page.prevKey?.plus(1) ?: page.nextKey?.minus(1)
            }
        }
    }

    /**
     * Sets every field that load reads; call it before the source is used.
     */
    fun configure(
        podcastId: String,
        numberOfEpisodesToLoad: Int,
        getPodcastEpisodesUseCase: GetPodcastEpisodesUseCase,
        getMediaProgressByParentUseCase: GetMediaProgressByParentUseCase,
        episodesImageSizePx: ImageSizePx,
        sortNewToOld: Boolean?,
        lastPageNumber: Int?,
    ): PodcastEpisodesPagingSourceImpl {
        this.podcastId = podcastId
        this.numberOfEpisodesToLoad = numberOfEpisodesToLoad
        this.getPodcastEpisodesUseCase = getPodcastEpisodesUseCase
        this.getMediaProgressByParentUseCase = getMediaProgressByParentUseCase
        this.lastPageNumber = lastPageNumber
        this.sortNewToOld = sortNewToOld
        this.episodesImageSizePx = episodesImageSizePx
        return this
    }
}
