/*
 * Builds the rows of the watch section by forwarding remote queries to a GraphQL data source, and
 * builds teasers for downloaded videos from a local offline video store. Downloaded movies become
 * one teaser per video, while series episodes are grouped under one teaser per series format.
 * Local data can be read two ways: a flow that re-emits on every store change, or a one-shot
 * suspend read of the store's first emission that sorts by size and reports an error when nothing
 * is stored.
 */
package de.elletec.plus.functionality.watch.watchvod.data

import javax.inject.Inject
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.framework.ds.room.offlinevideo.LocalOfflineVideoDatasource
import de.elletec.plus.framework.ds.room.offlinevideo.OfflineVideoDB
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.watch.watchvod.abstractions.VideoRowsRepository
import de.elletec.plus.functionality.watch.watchvod.data.graphql.api.WatchGraphQlDataSource
import de.elletec.plus.functionality.watch.watchvod.data.mappers.toTeaserWidgetDownloadedFormat
import de.elletec.plus.functionality.watch.watchvod.data.mappers.toTeaserWidgetDownloadedMovie
import de.elletec.plus.functionality.watch.watchvod.data.mappers.toTeaserWidgetDownloadedMovieWithoutDownloadState
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.WatchError

import javax.inject.Singleton

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.map

/**
 * One shared instance is injected; the class keeps no mutable state, so concurrent callers only
 * share the two data sources.
 */
@Singleton
class VideoRowsRepositoryImpl @Inject constructor(
    private val dataSource: WatchGraphQlDataSource,
    private val localOfflineVideoDatasource: LocalOfflineVideoDatasource
) : VideoRowsRepository {

    /**
     * All paging and image-size arguments pass to the data source unchanged.
     */
    override fun getVideoRows(
        rrn: String,
        offset: Int,
        take: Int,
        teasersOffset: Int,
        teasersTake: Int,
        podcastImageSizePx: ImageSizePx,
        audioBooksImageSizePx: ImageSizePx,
        magazineArticleImageSizePx: ImageSizePx,
        magazineIssueImageSizePx: ImageSizePx,
    ) =
        dataSource.getPagedRowContent(
            rrn = rrn,
            offset = offset,
            take = take,
            teasersOffset = teasersOffset,
            teasersTake = teasersTake,
            podcastImageSizePx = podcastImageSizePx,
            audioBooksImageSizePx = audioBooksImageSizePx,
            magazineArticleImageSizePx = magazineArticleImageSizePx,
            magazineIssueImageSizePx = magazineIssueImageSizePx
        )

    override fun getRowsWithFastTeaser(includeFastTeaser: Boolean) =
        dataSource.getHomeTeasers(includeFastTeaser)

    override fun getRowsById(id: String) =
        dataSource.getDetailsById(id)

    override fun getContinuationRows() =
        dataSource.getFavoriteVideos()

    override fun getFavoriteRows() =
        dataSource.getWatchPlaylists()

    /**
     * Page numbers are turned into an item offset, with null falling back to page 0 and a page
     * size of 10. For example, page 3 with take 20 gives offset 60 and take 20, and both null
     * gives offset 0 and take 10.
     */
    override fun getPagedRows(
        pageOffset: Int?,
        pageTake: Int?,
        skipWatchFavoritesAndContinuations: Boolean,
        includeFastTeaser: Boolean
    ) =
        dataSource.getWatchFeed(
            offset = (pageOffset ?: 0) * (pageTake ?: 10),
            take = pageTake ?: 10,
            skipWatchFavoritesAndContinuations = skipWatchFavoritesAndContinuations,
            includeFastTeaser = includeFastTeaser
        )

    override fun getOverviewRows(info: OverviewWatchInfo) =
        dataSource.getOverviewForInfo(info)

    override fun getNewSeasonRows() =
        dataSource.getRecommendations()

    override fun getRowsByContentTypes(contentTypes: List<String>) =
        dataSource.getContentTypeRows(contentTypes)

    /**
     * The mapping runs again for each emission of the store. Unlike the one-shot read, the result
     * is not sorted, an empty list is still emitted as Success, and movies use the mapper without
     * download state.
     */
    override fun getLocalStoredWidgetsForProfileFlow(personalizationId: String): Flow<LoadEvent.Success<List<TeaserWidgetWatchDownloaded>>> {
        return localOfflineVideoDatasource.observeByPersonalizationId(personalizationId).map { offlineVideos ->
            val availableOfflineVideos = offlineVideos.filter { it.state != OfflineVideoDB.State.PermanentlyDeleted }
            val movies = availableOfflineVideos.filter { it.teaserInformation.contentType == ContentType.MOVIE }
                .map { it.toTeaserWidgetDownloadedMovieWithoutDownloadState() }

            // Only MOVIE and WATCH_EPISODE entries reach the teasers; other content types are
            // ignored.
            val seriesEpisodes = availableOfflineVideos.filter { it.teaserInformation.contentType == ContentType.WATCH_EPISODE }
            val seriesTeaserItems = localSeriesTeaserItems(personalizationId, seriesEpisodes)

            LoadEvent.Success(movies + seriesTeaserItems)
        }
    }

    override suspend fun getLocalStoredWidgetsForProfile(personalizationId: String): LoadEvent<List<TeaserWidgetWatchDownloaded>> {
        // Only the first emission is read. If the flow ends without emitting, the result is null,
        // both lists fall back to empty, and the method returns the error.
        val offlineVideos = localOfflineVideoDatasource.observeByPersonalizationId(personalizationId).firstOrNull()
            ?.filter { it.state != OfflineVideoDB.State.PermanentlyDeleted }
        val movies = offlineVideos?.filter { it.teaserInformation.contentType == ContentType.MOVIE }
            ?.map { it.toTeaserWidgetDownloadedMovie() }
            ?: emptyList()

        val seriesEpisodes = offlineVideos?.filter { it.teaserInformation.contentType == ContentType.WATCH_EPISODE }
            ?: emptyList()
        val seriesTeaserItems = localSeriesTeaserItems(personalizationId, seriesEpisodes)

        // Movies and series teasers are merged and ordered largest first by sizeBytes.
        val teaserItems = (movies + seriesTeaserItems).sortedByDescending { it.sizeBytes }
        return if (teaserItems.isNotEmpty()) {
            LoadEvent.Success(teaserItems)
        } else {
            // An empty result is reported as an error with None, not as an empty Success.
            LoadEvent.Error(WatchError.DownloadVideoError.None)
        }
    }

    /**
     * Produces at most one teaser per series record stored for the profile, and only when some
     * episode's formatId matches it. For example, three episodes of format A and none of format B
     * yield a single teaser for A listing three video ids.
     */
    private suspend fun localSeriesTeaserItems(
        personalizationId: String,
        localSeriesEpisodes: List<OfflineVideoDB>,
    ): List<TeaserWidgetDownloadedFormat> {
        return localOfflineVideoDatasource.loadSeriesDataByProfile(personalizationId).mapNotNull { format ->
            if (localSeriesEpisodes.isEmpty()) return@mapNotNull null
            val episodes = localSeriesEpisodes.filter { episode ->
                episode.teaserInformation.seriesInformation?.formatId == format.formatId
            }
            // latest timestamp across this format's episodes
            val latestUpdate = episodes.maxOfOrNull { it.timestamp } ?: return@mapNotNull null
            val containedVideoIds = episodes.map { it.teaserInformation.id }
            if (containedVideoIds.isEmpty()) return@mapNotNull null
            format.toTeaserWidgetDownloadedFormat(latestUpdate, containedVideoIds)
        }
    }

    /**
     * Category rows come straight from the data source.
     */
    override fun getWatchRows() =
        dataSource.getWatchCategories()
}
