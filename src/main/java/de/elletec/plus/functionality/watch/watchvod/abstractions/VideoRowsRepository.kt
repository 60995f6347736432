/*
 * Declares the sources of teaser rows for the watch area: rows by rrn or id, continuation,
 * favorite and new-season overviews, paged discovery pages, and widgets stored locally per
 * personalization. Every result is wrapped in LoadEvent, and all but one are Flows; the locally
 * stored widgets are also available as a single suspend result.
 */
package de.elletec.plus.functionality.watch.watchvod.abstractions

import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchVod
import de.elletec.plus.functionality.watch.watchvod.entities.overview.Overview
import de.elletec.plus.functionality.watch.watchvod.entities.overview.OverviewWatchInfo
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface VideoRowsRepository {
    /**
     * Rows and the teasers inside them page independently.
     */
    fun getVideoRows(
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

    fun getRowsWithFastTeaser(includeFastTeaser: Boolean): Flow<LoadEvent<List<HeroBannerWatch>>>
    /**
     * The row can be null even on success, so callers must handle a missing row;
     * GetBrandNewSeasonEpisodesUseCase drops such rows.
     */
    fun getRowsById(id: String): Flow<LoadEvent<TeaserRow?>>
    fun getContinuationRows(): Flow<LoadEvent<Overview>>
    fun getFavoriteRows(): Flow<LoadEvent<Overview>>
    /**
     * Both page arguments are nullable and have no defaults.
     */
    fun getPagedRows(
        pageOffset: Int?,
        pageTake: Int?,
        skipWatchFavoritesAndContinuations: Boolean,
        includeFastTeaser: Boolean
    ): Flow<LoadEvent<WatchDiscoveryPage>>

    fun getOverviewRows(info: OverviewWatchInfo): Flow<LoadEvent<List<TeaserWidgetWatchVod>>>
    fun getNewSeasonRows(): Flow<LoadEvent<Overview>>
    fun getRowsByContentTypes(contentTypes: List<String>): Flow<LoadEvent<List<TeaserWidgetWatchVod>>>
    fun getLocalStoredWidgetsForProfileFlow(personalizationId: String): Flow<LoadEvent<List<TeaserWidgetWatchDownloaded>>>
    /**
     * One-shot counterpart of the flow above for the same personalization, returning a single
     * LoadEvent instead of a stream.
     */
    suspend fun getLocalStoredWidgetsForProfile(personalizationId: String): LoadEvent<List<TeaserWidgetWatchDownloaded>>

    fun getWatchRows(): Flow<LoadEvent<List<TeaserWidgetWatchVod>>>
}
