/*
 * Declares the queries the watch VoD feature runs against its GraphQL API, each returning a Flow
 * that emits LoadEvent values for callers to collect. Inputs are ids, rrn strings, paging pairs
 * and image sizes. VideoDownloadRepositoryImpl receives an implementation through
 * WatchRepositoryModule, and other repositories may depend on it too.
 */
package de.elletec.plus.functionality.watch.watchvod.data.graphql.api

import de.elletec.plus.entities.Airtime
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.watch.watchvod.entities.downloads.DownloadVideoRetentionEntitlement
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatDetails
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchInfo

import de.elletec.plus.entities.videodetails.WatchUrl
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import kotlinx.coroutines.flow.Flow

/**
 * Queries of the watch API as flows of LoadEvent; the members still typed Flow<*> leave their
 * element type to the implementation.
 */
interface WatchGraphQlDataSource {
    /**
     * Fetches a single Airtime by its rrn string.
     */
    fun getVideoByRrn(rrn: String): Flow<LoadEvent<Airtime>>
    fun getFormatById(formatId: String): Flow<LoadEvent<FormatDetails>>
    /**
     * All nine arguments are required, since none has a default. Two separate offset/take pairs
     * are passed, together with four image sizes for different content kinds.
     */
    fun getPagedRowContent(
        rrn: String,
        offset: Int,
        take: Int,
        teasersOffset: Int,
        teasersTake: Int,
        podcastImageSizePx: ImageSizePx,
        audioBooksImageSizePx: ImageSizePx,
        magazineArticleImageSizePx: ImageSizePx,
        magazineIssueImageSizePx: ImageSizePx
    ): Flow<LoadEvent<List<TeaserRow>>>
    fun getMovieDetails(movieId: String): Flow<LoadEvent<MovieDetails>>
    fun getChildVideos(parentId: String): Flow<*>
    fun getHomeTeasers(includeFastTeaser: Boolean): Flow<LoadEvent<List<HeroBannerWatch>>>
    /**
     * The payload is a nullable TeaserRow, so a successful load can still carry no row, and
     * collectors must handle null.
     */
    fun getDetailsById(id: String): Flow<LoadEvent<TeaserRow?>>
    fun getEpisodeDetails(episodeId: String, isRecentBroadcastDateNeeded: Boolean): Flow<LoadEvent<FormatEpisode>>
    fun getFavoriteVideos(): Flow<LoadEvent<Overview>>
    fun getVideoInfo(videoId: String): Flow<*>
    fun getWatchPlaylists(): Flow<LoadEvent<Overview>>
    fun getWatchCategories(): Flow<LoadEvent<List<TeaserWidgetWatchVod>>>
    fun getBroadcastInfo(rrn: String): Flow<LoadEvent<WatchUrl>>
    /**
     * The device is passed as a free-form string, while the platform uses the
     * PlayerConfigPlatformLocal type.
     */
    fun getPlayerConfig(id: String, platform: PlayerConfigPlatformLocal, device: String): Flow<LoadEvent<PlayerConfig>>
    fun getContentTypeRows(contentTypes: List<String>): Flow<LoadEvent<List<TeaserWidgetWatchVod>>>
    /**
     * Every filter except videoId has a default, so a call may pass only the id. Kotlin forbids
     * overriding functions from redeclaring defaults, so implementations inherit these values.
     */
    fun getSeriesEpisodesForFilter(
        videoId: String,
        season: Int? = null,
        year: Int? = null,
        month: Int? = null,
        numberOfEpisodes: Int? = null,
        episodeOffset: Int? = null,
        onlyFreeEpisodes: Boolean = false
    ): Flow<*>
    /**
     * All four arguments are required, with the two Boolean flags set independently of the paging
     * pair.
     */
    fun getWatchFeed(offset: Int, take: Int, skipWatchFavoritesAndContinuations: Boolean, includeFastTeaser: Boolean): Flow<LoadEvent<WatchDiscoveryPage>>
    fun getWatchStart(): Flow<*>
    fun getRecommendations(): Flow<LoadEvent<Overview>>
    fun getPageByPath(watchPath: String): Flow<LoadEvent<WatchUrl>>
    fun getOverviewForInfo(info: OverviewWatchInfo): Flow<LoadEvent<List<TeaserWidgetWatchVod>>>
    /**
     * Takes a batch of download ids in one call and yields retention entitlements as a list.
     */
    fun getDownloadStatuses(downloadIds: List<String>): Flow<LoadEvent<List<DownloadVideoRetentionEntitlement>>>
    /**
     * The paging arguments are nullable but have no defaults, unlike getSeriesEpisodesForFilter,
     * so callers must pass null explicitly.
     */
    fun getSeasonEpisodes(seasonId: String, numberOfEpisodes: Int?, episodeOffset: Int?): Flow<*>
    /**
     * The pin code is passed as a plain String, with no format enforced by this signature.
     */
    fun getPinCodeStatus(pinCode: String): Flow<*>
}
