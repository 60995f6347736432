/*
 * Builds the watch library state from two reloadable sources, saved favourites and downloaded
 * teasers, plus two filters. The favourites are split into movie, series and show rows, followed
 * by a download row. Only the favourites load decides between loading, error and data; downloads
 * that have no data yet count as none. User actions come out as one-off events: navigation targets
 * through a channel-backed flow, and counts, errors, retries and deletions through shared flows
 * without replay. Renewing a download first checks requirements, which may lead to a PIN dialog,
 * an upsell dialog or a retry instead.
 */
package de.elletec.plus.ui.mobile.favorites.watch.library

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.resultOrNull
import de.elletec.plus.entities.favorites.WatchFavoriteFilter
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.videodetails.WatchFormatType
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.player.cast.CastConnectedUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovieLibrary
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchDownloaded
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.shared.watch.download.GetDownloadedTeaserUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.GetWidgetsForSavedFavoritesWatchUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CheckDownloadRequirementsResult
import de.elletec.plus.functionality.watch.watchvod.downloads.CheckDownloadRequirementsUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.DeleteOutdatedDownloadsMetaDataUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.GetDownloadStateForTeaser
import de.elletec.plus.functionality.watch.watchvod.downloads.RenewDownloadResult
import de.elletec.plus.functionality.watch.watchvod.downloads.RenewVideoDownloadUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.watch.watchvod.bookmark.toWatchTrackableContent
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserDownloadedMovieItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserDownloadedSeriesItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatLibraryItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieLibraryItem
import de.elletec.plus.ui.mobile.favorites.watch.WatchDownloadTeaserHelper
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.WatchError
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * The watch library (the hub's watch row title and chip, FavoritesWatch): the saved movies, series and shows in one
 * row each and the downloads in a fourth, filtered by the screen's chips. Teaser tracking callbacks are delegated to
 * the injected listener.
 */
@HiltViewModel
@ExperimentalCoroutinesApi
class WatchFavoritesLibraryViewModel @Inject constructor(
    widgetsUseCase: GetWidgetsForSavedFavoritesWatchUseCase,
    private val outdatedDownloadsUseCase: DeleteOutdatedDownloadsMetaDataUseCase,
    private val deleteFavoriteUseCase: DeleteFavoriteUseCase,
    private val cancelVideoDownloadUseCase: CancelVideoDownloadUseCase,
    listener: OnTrackableTeaserEventListener,
    private val trackAnalyticsUseCase: TrackAnalyticsEventUseCase,
    private val watchAccessPermissionUseCase: GetWatchAccessPermissionForContentDownloadUseCase,
    private val renewVideoDownloadUseCase: RenewVideoDownloadUseCase,
    private val checkDownloadRequirementsUseCase: CheckDownloadRequirementsUseCase,
    downloadedTeaserUseCase: GetDownloadedTeaserUseCase,
    private val downloadStateForTeaser: GetDownloadStateForTeaser,
    private val castConnectedUseCase: CastConnectedUseCase,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel(), OnTrackableTeaserEventListener by listener {

    /** The screen's content chips; none chosen shows every row. */
    enum class ContentFilter { MOVIE, SERIES, SHOW }

    /**
     * Always loads every favourite (filter ALL). The chips filter the rows locally in
     * createViewState, so changing a chip never reloads.
     */
    private val favoritesRefreshable = createRefreshable { widgetsUseCase(WatchFavoriteFilter.ALL) }
    /**
     * Observes the downloaded teasers. refreshAll restarts this together with the favourites.
     */
    private val downloadsRefreshable = createRefreshable { downloadedTeaserUseCase.observeDownloadedTeasers() }

    /**
     * The checked content chips; an empty set means no chip restricts the rows.
     */
    private val contentFilters = MutableStateFlow(emptySet<ContentFilter>())
    /**
     * When true, only the download row is shown, whatever content chips are checked.
     */
    private val downloadFilter = MutableStateFlow(false)

    /**
     * createViewState runs again whenever any of the four inputs emits. The initial state stays
     * until all four have emitted once.
     */
    val viewState: StateFlow<WatchFavoritesViewState> = combine(
        favoritesRefreshable.flow,
        downloadsRefreshable.flow,
        contentFilters,
        downloadFilter,
        ::createViewState,
    ).stateIn(viewModelScope, SharingStarted.InViewModel, WatchFavoritesViewState.Initial)

    /**
     * Passed through unchanged for the screen to observe.
     */
    val connectivityState: Flow<Boolean> = connectivityStateUseCase.observeConnectivityState()

    /**
     * Every navigation from this view model is emitted here. The screen reads it only through the
     * channel below, never directly.
     */
    private val navigationRequests = MutableSharedFlow<NavigationTarget>()

    /** Each target reaches one collector once, also when emitted before the screen collects. */
    val navigationFlow = navigationRequests.produceIn(viewModelScope).receiveAsFlow()

    /**
     * This flow and the three event flows below have no replay. emit waits for the current
     * collectors, and a value emitted while nobody collects is lost.
     */
    private val outdatedCount = MutableSharedFlow<Int>()
    val outdatedCountFlow: Flow<Int> = outdatedCount

    private val errors = MutableSharedFlow<WatchError.DownloadVideoError>()
    val errorFlow: Flow<WatchError.DownloadVideoError> = errors

    private val retries = MutableSharedFlow<Unit>()
    val retryFlow: Flow<Unit> = retries

    private val deletions = MutableSharedFlow<Unit>()
    val deleteFlow: Flow<Unit> = deletions

    /**
     * Both sources reload, and viewState follows each of them as it reports.
     */
    fun refreshAll() {
        favoritesRefreshable.refresh()
        downloadsRefreshable.refresh()
    }

    fun trackLibraryPageView() {
        // Tracked with the watch Library content, separate from the hub's own page view.
        trackAnalyticsUseCase(AnalyticsEvent.PageView(WatchTrackableContent.Library))
    }

    /** Removes the metadata of downloads that are gone for good; the screen tells how many. */
    fun checkOutdatedDownloads() {
        // Emits the number of metadata entries removed, zero included, so every check sends an
        // event.
        viewModelScope.launch {
            outdatedCount.emit(outdatedDownloadsUseCase.deleteOutdatedDownloadsMetaData().size)
        }
    }

    fun onDownloadFilterClicked(isChecked: Boolean) {
        // Setting the same value again does not produce a new state, because StateFlow skips equal
        // values.
        downloadFilter.value = isChecked
    }

    fun onContentFilterClicked(filter: ContentFilter, isChecked: Boolean) {
        // Adding a chip that is already checked, or removing one that is not, leaves the set equal
        // and triggers no recompute.
        contentFilters.update { if (isChecked) it + filter else it - filter }
    }

    /**
     * Each click starts its own coroutine.
     */
    fun onTeaserClicked(item: AbsBindableTeaserItem<*, *>) {
        viewModelScope.launch {
            // Movie and format items always get a target. A downloaded movie waits for the first
            // value of its download state and of the access permission. A downloaded series always
            // opens its episode list. Any other item gives null.
            val target: NavigationTarget.Mobile? = when (item) {
                is TeaserMovieLibraryItem -> NavigationTarget.Mobile.MovieDetails(item.teaserWidget.id)
                is TeaserFormatLibraryItem -> NavigationTarget.Mobile.FormatDetails(item.teaserWidget.id)
                // a downloaded movie opens (its player) only once the download is finished
                is TeaserDownloadedMovieItem -> item.watchDownloadedFlow
                    ?.firstOrNull()
                    .takeIf { it is VideoDownloadState.Finished }
                    ?.let {
                        // Reached only when the first download state is Finished. If the item has
                        // no state flow, or its first state is anything else, nothing opens.
                        WatchDownloadTeaserHelper.movieDownloadTarget(
                            item.teaserWidget,
                            watchAccessPermissionUseCase().first(),
                            castConnectedUseCase(),
                        )
                    }
                is TeaserDownloadedSeriesItem -> WatchDownloadTeaserHelper.formatEpisodeListTarget(item.teaserWidget)
                else -> null
            }
            // A null target is dropped without any event.
            target?.let { navigationRequests.emit(it) }
        }
    }

    /** The remove-favourite sheet; its result comes back under the plain key (no suffix). */
    fun showFavoriteDialog(rrn: String, title: String, fromUrl: String) {
        viewModelScope.launch {
            navigationRequests.emit(NavigationTarget.Mobile.FavoriteBottomSheetDialog(rrn, title, fromUrl, ""))
        }
    }

    /**
     * The dialog needs the teaser's current download state, so it is read before the target is
     * emitted.
     */
    fun showDownloadDialog(downloadedWidget: TeaserWidgetWatchDownloaded, lastWatchedVideoId: String) {
        viewModelScope.launch {
            // Only the first value is taken. A flow that ends without emitting gives null, which
            // is replaced by None below.
            val downloadState = downloadStateForTeaser(downloadedWidget).firstOrNull()
            navigationRequests.emit(
                WatchDownloadTeaserHelper.downloadLibraryDialogTarget(
                    downloadedWidget,
                    lastWatchedVideoId,
                    downloadState ?: VideoDownloadState.None,
                ),
            )
        }
    }

    fun onDeleteFavoriteButtonClick(rrn: String) {
        // Deleting and the follow-up steps run in one coroutine, so the refresh starts only after
        // the deletion result is known.
        viewModelScope.launch {
            // failed deletions are dropped without refresh, message or tracking
            if (deleteFavoriteUseCase.execute(rrn).resultOrNull() is LoadEvent.Success) {
                // Reloads the favourites so the removed item leaves its row. deletions then tells
                // the screen. Tracking happens only when the rrn maps to watch content.
                favoritesRefreshable.refresh()
                deletions.emit(Unit)
                Rrn(rrn).toWatchTrackableContent()?.let { content ->
                    trackAnalyticsUseCase(AnalyticsEvent.FavoriteEvent.Removed(content))
                }
            }
        }
    }

    fun deleteDownload(rrn: String) {
        // The outcome of the cancel call is not sent back to the screen.
        viewModelScope.launch {
            cancelVideoDownloadUseCase(rrn)
        }
    }

    fun checkRequirementsAndRenewDownload(rrn: String, ageRating: Int, isTablet: Boolean) {
        viewModelScope.launch {
            // The check uses the age rating. Each result leads to exactly one reaction, and Empty
            // leads to none.
            when (val result = checkDownloadRequirementsUseCase(ageRating)) {
                CheckDownloadRequirementsResult.ShowPinCodeDialog ->
                    navigationRequests.emit(NavigationTarget.Mobile.PinCodeDialog(PinOkAction.DOWNLOAD))
                CheckDownloadRequirementsResult.ShowPinCodeErrorDialog ->
                    navigationRequests.emit(NavigationTarget.Mobile.PinCodeErrorDialog())
                CheckDownloadRequirementsResult.ShowRetrySnackbar -> retries.emit(Unit)
                // Renewing starts another coroutine through renewDownload, without waiting for it
                // here.
                CheckDownloadRequirementsResult.RenewDownload -> renewDownload(rrn, isTablet)
                is CheckDownloadRequirementsResult.DownloadPermissionNotGranted ->
                    navigationRequests.emit(WatchDownloadTeaserHelper.upsellDialogTarget(result.downloadPermissionName))
                CheckDownloadRequirementsResult.Empty -> {}
            }
        }
    }

    fun renewDownload(rrn: String, isTablet: Boolean) {
        viewModelScope.launch {
            // Only LoadingError gives an event: an undefined download error, not yet consumed,
            // with the rrn as video id. Other results give no event.
            if (renewVideoDownloadUseCase.renewDownload(rrn, isTablet) is RenewDownloadResult.LoadingError) {
                errors.emit(WatchError.DownloadVideoError.Undefined(consumed = false, videoId = rrn))
            }
        }
    }

    /**
     * Each call returns the use case's flow for this teaser; nothing is cached here.
     */
    fun getDownloadStateFlow(teaser: TeaserWidgetWatchDownloaded) = downloadStateForTeaser(teaser)

    private suspend fun createViewState(
        favorites: RefreshLoadingState<List<TeaserWidgetWatchWithMetaInfo>>,
        downloads: RefreshLoadingState<List<TeaserWidgetWatchDownloaded>>,
        filters: Set<ContentFilter>,
        onlyDownloads: Boolean,
    ): WatchFavoritesViewState = when (favorites) {
        // Downloads and filters do not matter until the favourites load first succeeds or fails.
        RefreshLoadingState.Initial.Loading -> WatchFavoritesViewState.Initial
        is RefreshLoadingState.Initial.Error -> {
            // Runs on every evaluation while the first load stays failed, so a chip change then
            // logs again.
            sendErrorLogUseCase(ErrorCode.W40105_WatchFavoritesRowLoadingError)
            WatchFavoritesViewState.Error(favorites.error, isRefreshing = false)
        }
        is RefreshLoadingState.Data -> {
            // Downloads that are still loading or failed count as an empty list, so the download
            // row is simply absent.
            val downloaded = (downloads as? RefreshLoadingState.Data)?.data.orEmpty()
            // onlyDownloads keeps only the download row. Otherwise an empty filter set keeps every
            // row. Because the download row maps to a null filter, it drops out once any chip is
            // checked. Example: filters {SERIES} leave only the series row.
            val rows = createRows(favorites.data, downloaded).filter { row ->
                if (onlyDownloads) {
                    row.type == WatchFavoritesTeaserRow.Type.DOWNLOAD
                } else {
                    filters.isEmpty() || row.type.contentFilter() in filters
                }
            }
            // A filter that removes every row gives EmptyData, even when favourites exist.
            if (rows.isEmpty()) {
                WatchFavoritesViewState.EmptyData
            } else {
                // favorites.isLoading marks a reload running over data that is already shown.
                WatchFavoritesViewState.Data(rows, favorites.isLoading, filters)
            }
        }
    }

    /** One row per kind that holds items: movies, series, shows (as their library teasers), then downloads. */
    private fun createRows(
        favorites: List<TeaserWidgetWatchWithMetaInfo>,
        downloads: List<TeaserWidgetWatchDownloaded>,
    ): List<WatchFavoritesTeaserRow> {
        // A movie's info is copied with its library teaser in place of the original widget.
        val movies = favorites.mapNotNull { info ->
            (info.teaserWidgetWatch as? TeaserWidgetMovie)?.let { info.copy(TeaserWidgetMovieLibrary(it)) }
        }
        // The original format widget is kept next to the copy, because its formatType decides
        // between series and shows.
        val formats = favorites.mapNotNull { info ->
            (info.teaserWidgetWatch as? TeaserWidgetFormat)?.let { it to info.copy(TeaserWidgetFormatLibrary(it)) }
        }
        val series = formats.filter { it.first.formatType == WatchFormatType.SERIES }.map { it.second }
        // Every format that is not SERIES counts as a show.
        val shows = formats.filter { it.first.formatType != WatchFormatType.SERIES }.map { it.second }
        // Downloaded teasers are always marked as having access to their media.
        val downloaded = downloads.map { TeaserWidgetWatchWithMetaInfo(it, hasAccessToMedia = true) }
        // Empty kinds are dropped before positions are given, so positions run from 0 without
        // gaps. The chip filter applies later and keeps those numbers: with all four rows and
        // filters {SHOW}, the show row remains at position 2.
        return listOf(
            WatchFavoritesTeaserRow.Type.MOVIE to movies,
            WatchFavoritesTeaserRow.Type.SERIES to series,
            WatchFavoritesTeaserRow.Type.SHOW to shows,
            WatchFavoritesTeaserRow.Type.DOWNLOAD to downloaded,
        ).filter { it.second.isNotEmpty() }.mapIndexed { position, (type, widgets) ->
            val rowType = if (type == WatchFavoritesTeaserRow.Type.DOWNLOAD) TeaserRowType.WATCH_DOWNLOADS else TeaserRowType.SAVED_FAVORITE
            // The row title is empty, and the type's name serves as the fourth argument.
            WatchFavoritesTeaserRow(TeaserRow("", widgets, rowType, position, type.name), type)
        }
    }

    /**
     * The download row has no content chip, so it maps to null.
     */
    private fun WatchFavoritesTeaserRow.Type.contentFilter(): ContentFilter? = when (this) {
        WatchFavoritesTeaserRow.Type.MOVIE -> ContentFilter.MOVIE
        WatchFavoritesTeaserRow.Type.SERIES -> ContentFilter.SERIES
        WatchFavoritesTeaserRow.Type.SHOW -> ContentFilter.SHOW
        WatchFavoritesTeaserRow.Type.DOWNLOAD -> null
    }
}
