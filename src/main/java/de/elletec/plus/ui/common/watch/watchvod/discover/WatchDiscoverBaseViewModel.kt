package de.elletec.plus.ui.common.watch.watchvod.discover

import android.content.Context
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.extensions.onEachAfter
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.banner.entities.HighlightBanner
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.teaser.entities.LiveEventStreamDatesProvider
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetWatchWithMetaInfo
import de.elletec.plus.functionality.shared.teaser.entities.collectLocalDateTimes
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetHighlightBanner
import de.elletec.plus.functionality.shared.teaser.entities.WatchDiscoveryPage
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetUseCase
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase
import de.elletec.plus.functionality.watch.livetv.GetLiveTvFastFeatureAvailabilityUseCase
import de.elletec.plus.functionality.watch.livetv.GetLiveTvStationsUseCase
import de.elletec.plus.functionality.watch.watchvod.GetWidgetsForSavedFavoritesWatchUseCase
import de.elletec.plus.functionality.watch.watchvod.brandnewseasonepisodes.GetBrandNewSeasonEpisodesUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.GetContinueWatchingWidgetsUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.GetHeroBannerWidgetsUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.GetWidgetsForVideosUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.liveevent.GetLiveEventSubNavigationFeatureToggleUseCase
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEventsUseCase
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper
import de.elletec.plus.ui.common.banner.highlight.teaser.TeaserWidgetHighlightBannerContent
import de.elletec.plus.ui.common.extensions.withSubNavigation
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.dataFlow
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.utils.core.loading.LoadEvent
import java.time.ZonedDateTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.produceIn
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch

/**
 * Base for the watch discover screen. It merges the paged video rows, hero banner, continue
 * watching, favorites, live TV and brand-new episode rows into combinedPageFlow, and handles
 * paging, refresh and navigation events.
 */
@ExperimentalCoroutinesApi
@Suppress("TooManyFunctions")
abstract class WatchDiscoverBaseViewModel<NT : NavigationTarget>(
    private val context: Context,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    getWidgetsForVideosUseCase: GetWidgetsForVideosUseCase,
    getContinueWatchingWidgetsUseCase: GetContinueWatchingWidgetsUseCase,
    getHeroBannerWidgetsUseCase: GetHeroBannerWidgetsUseCase,
    getWidgetsForSavedFavoritesUseCase: GetWidgetsForSavedFavoritesWatchUseCase,
    getLiveTvStationsUseCase: GetLiveTvStationsUseCase,
    timerNotificationsUseCase: TimerNotificationsUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val playNavigationTargetUseCase: GetPlayNavigationTargetUseCase<NT>,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getLiveEventSubNavigationFeatureToggleUseCase: GetLiveEventSubNavigationFeatureToggleUseCase,
    getLiveTvFastFeatureAvailabilityUseCase: GetLiveTvFastFeatureAvailabilityUseCase,
    private val autoPlayEventsUseCase: AutoPlayEventsUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val highlightBannerContentMapper: HighlightBannerContentMapper,
    private val getBrandNewSeasonEpisodesUseCase: GetBrandNewSeasonEpisodesUseCase
) : ViewModel(), OnTrackableTeaserEventListener by trackableTeaserEventListener,
    DefaultLifecycleObserver {

    private var isActive = false

    private var hasNextPage = false

    private var shouldResetRows = false

    private var forceRefresh = false

    private var refreshBrandNewJob: Job? = null

    private val pageIndex = MutableStateFlow<Int?>(null)

    private val accumulatedRows = mutableListOf<TeaserRow>()

    /**
     * Eagerly started with null. The refreshable lambdas read .value at load time, so a load
     * before the toggle arrives treats it as disabled.
     */
    private val featureToggle =
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.SkipWatchFavoritesAndContinuations)
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val subNavigationEnabled =
        getLiveTvFastFeatureAvailabilityUseCase.getFastFeatureAvailability()
            .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val widgetsForVideos = createRefreshable2(this) { _ ->
        getWidgetsForVideosUseCase.invoke(
            isLoggedIn(),
            pageIndex.value,
            currentPageIndex(),
            featureToggle.value?.isEnabled == true,
            subNavigationEnabled.value == true
        )
    }

    private val widgetsForVideosFlow = widgetsForVideos.getFlow()

    // Page data of the video widgets with resolved highlight banners
    private val discoveryPageFlow = widgetsForVideosFlow.dataFlow()
        .map { (it as WatchDiscoveryPage).updateHighlightBannerItem() }

    private val continueWatchingRefreshable = createRefreshable2<List<TeaserWidgetWatchWithMetaInfo>>(this) { _ ->
        if (featureToggle.value?.isEnabled == true) {
            flowOf(LoadEvent.Success(emptyList()))
        } else {
            getContinueWatchingWidgetsUseCase.invoke()
        }
    }

    private val continueWatchingState =
        continueWatchingRefreshable.getFlow()
            .sendErrorIfThereIsOne(ErrorCode.W40104_WatchContinueRowLoadingError)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RefreshLoadingState.Initial.Loading)

    private val heroBannerRefreshable = createRefreshable2(this) { _ ->
        getHeroBannerWidgetsUseCase.invoke(isLoggedIn(), subNavigationEnabled.value == true)
    }

    private val heroBannerState =
        heroBannerRefreshable.getFlow()
            .sendErrorIfThereIsOne(ErrorCode.W40102_WatchHeroTeaserLoadingError)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RefreshLoadingState.Initial.Loading)

    private val favoritesRefreshable = createRefreshable2<List<TeaserWidgetWatchWithMetaInfo>>(this) { _ ->
        if (featureToggle.value?.isEnabled == true) {
            flowOf(LoadEvent.Success(emptyList()))
        } else {
            getWidgetsForSavedFavoritesUseCase()
        }
    }

    private val favoritesState = favoritesRefreshable.getFlow()
        .sendErrorIfThereIsOne(ErrorCode.W40105_WatchFavoritesRowLoadingError)
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RefreshLoadingState.Initial.Loading)

    private val liveTvRefreshable = createRefreshable2(this) { refresh ->
        getLiveTvStationsUseCase.getLiveTvStations(refresh)
    }

    private val liveTvState =
        liveTvRefreshable.getFlow()
            .sendErrorIfThereIsOne(ErrorCode.W40106_WatchLiveTvStationsRowLoadingError)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), RefreshLoadingState.Initial.Loading)

    private val liveTvStationsState = liveTvState.dataFlow()
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList<TeaserRow>())

    private val loadingFlags = MutableStateFlow<List<TeaserRow>>(emptyList())

    private val timerState =
        discoveryPageFlow.flatMapLatest {
            timerNotificationsUseCase.observeNotifications(
                it.teaserRowsInfo.teaserRows.filter { row -> row.type == TeaserRowType.LIVE_EVENTS }
                    .flatMap { row -> row.widgets.filterLiveEventTeasers() }
                    .filterIsInstance<LiveEventStreamDatesProvider>().collectLocalDateTimes()
            ).map { ZonedDateTime.now() }
        }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), ZonedDateTime.now())

    private val tvOverviewMovies = resolveToggle(FeatureToggleSpecification.TvOverviewMovies)

    private val tvOverviewSeries = resolveToggle(FeatureToggleSpecification.TvOverviewSeries)

    private val tvOverviewShows = resolveToggle(FeatureToggleSpecification.TvOverviewShows)

    private val tvTopicWorld = resolveToggle(FeatureToggleSpecification.TvTopicWorld)

    private val tvWatchExplore = resolveToggle(FeatureToggleSpecification.TvWatchExploreSubNavigation)

    private val liveEventSubNavigation = getLiveEventSubNavigationFeatureToggleUseCase()

    private val tvSportsWatchExplore =
        resolveToggle(FeatureToggleSpecification.TvSportsWatchExploreSubNavigation)

    @Suppress("UNCHECKED_CAST")
    val combinedPageFlow: Flow<WatchDiscoveryPage> = combine(
        discoveryPageFlow,
        continueWatchingState,
        favoritesState,
        heroBannerState,
        liveTvStationsState,
        timerState,
        tvWatchExplore,
        liveEventSubNavigation,
        tvSportsWatchExplore,
        subNavigationEnabled,
        tvTopicWorld,
        loadingFlags,
        tvOverviewMovies,
        tvOverviewSeries,
        tvOverviewShows
    ) { values ->
        val modifiedPage = values[0] as WatchDiscoveryPage
        // Indices follow the argument order of combine above: 4 is liveTvStationsState and 11 is
        // loadingFlags. Reordering the arguments breaks these unchecked casts at runtime.
        val liveTvStations = (values[4] as List<*>).filterIsInstance<TeaserRow>()
        // loadingFlags holds the rows written by refreshBrandNewSeasonEpisodesRows, not flags.
        val brandNewSeasonEpisodeRows = values[11] as List<TeaserRow>
        // Side effect read by loadNextPage; it reflects the latest page that reached this combine.
        hasNextPage = modifiedPage.teaserRowsInfo.hasNextPage
        // Order is accumulated page rows, then live TV rows, then brand-new rows, and
        // mapTeaserRows sees all of them. The + builds a new list, so later changes to
        // accumulatedRows do not alter rows already emitted.
        val rows = (modifiedPage.filterRows() + liveTvStations + brandNewSeasonEpisodeRows).mapTeaserRows()
        // The sub-navigation row (Live TV, Filme, Serien, Shows, ...) goes first, built from the toggles at 6-10 and 12-14.
        modifiedPage.copy(teaserRowsInfo = modifiedPage.teaserRowsInfo.copy(teaserRows = rows)).withSubNavigation(
            DeviceUtils.isTvDevice(context), values[6] as FeatureToggle, values[7] as FeatureToggle, values[8] as FeatureToggle,
            values[9] == true, values[10] as FeatureToggle, values[12] as FeatureToggle, values[13] as FeatureToggle, values[14] as FeatureToggle
        )
    }

    val eventsFlow = autoPlayEventsUseCase.events

    protected val highlightBannerEvents: MutableSharedFlow<Boolean> = MutableSharedFlow()

    private val refreshingFlow = highlightBannerEvents.stateIn(viewModelScope, SharingStarted.Lazily, initialValue = false)

    private val navigationTargets = MutableSharedFlow<NT>()

    /**
     * Collected into a channel at once, so targets emitted while the UI is not collecting are kept
     * for the next collector instead of being lost from the shared flow.
     */
    val navigationTargetsFlow = navigationTargets.produceIn(viewModelScope).receiveAsFlow()

    protected val widgetsRefreshable get() = widgetsForVideos

    protected val widgetsFlow get() = widgetsForVideosFlow

    protected val playNavigationTargets get() = playNavigationTargetUseCase

    protected val isActiveFlag get() = isActive

    protected val navigationTargetsFlowMutable get() = navigationTargets

    init {
        viewModelScope.launch {
            // distinctUntilChanged limits reloads to real auth changes; the first value also
            // triggers an initial onRefresh.
            getAuthStateUseCase.getAuthState().distinctUntilChanged().collectLatest {
                onRefresh()
            }
        }
        viewModelScope.launch {
            // Every distinct pageIndex value reloads the video widgets, including the initial
            // null, which triggers the first load.
            pageIndex.collect {
                widgetsForVideos.refresh()
            }
        }
    }

    /**
     * TV devices use the given spec; all other devices use the mobile spec,
     * WatchExploreSubNavigation by default.
     */
    private fun resolveToggle(tv: FeatureToggleSpecification, mobile: FeatureToggleSpecification = FeatureToggleSpecification.WatchExploreSubNavigation) =
        getFeatureToggleUseCase.getFeatureToggle(
            if (DeviceUtils.isTvDevice(context)) tv else mobile
        )

    private fun <T> Flow<RefreshLoadingState<T>>.sendErrorIfThereIsOne(code: ErrorCode) =
        onEachAfter({ it !is RefreshLoadingState.Initial }) { state: RefreshLoadingState<T> ->
            if (state.extractError() != null) {
                sendErrorLogUseCase(code)
            }
        }

    private fun refreshBrandNewSeasonEpisodesRows() {
        // Cancels any earlier collection so only the latest request writes loadingFlags.
        refreshBrandNewJob?.cancel()
        refreshBrandNewJob = viewModelScope.launch {
            // Waits for the first page value; if the flow completes without one, no rows are
            // requested.
            val page = discoveryPageFlow.firstOrNull() ?: return@launch
            val ids = page.teaserRowsInfo.teaserRows
                .filter { it.type == TeaserRowType.BRAND_NEW_SEASON_EPISODES }
                .mapNotNull { it.id }
            getBrandNewSeasonEpisodesUseCase(ids)
                .collect {
                    when (it) {
                        is LoadEvent.Success -> loadingFlags.value = it.data
                        is LoadEvent.Error -> sendErrorLogUseCase(ErrorCode.W40107_WatchBrandNewSeasonEpisodesRowLoadingError)
                        LoadEvent.Loading -> {}
                    }
                }
        }
    }

    fun onTeaserViewedInternal(trackableTeaser: TrackableTeaser) {
        trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Viewed(trackableTeaser))
    }

    fun markRefreshRequired() {
        forceRefresh = true
    }

    fun tryRefreshWidgetRows(afterError: Boolean = false) {
        // Without forceRefresh or an error, resume does not reload these rows.
        if (forceRefresh || afterError) {
            heroBannerRefreshable.refresh()
            continueWatchingRefreshable.refresh()
            favoritesRefreshable.refresh()
            liveTvRefreshable.refresh()
            refreshBrandNewSeasonEpisodesRows()
        }
    }

    fun onRefresh() {
        shouldResetRows = true
        // Flips between null and 0 because a MutableStateFlow drops a value equal to its current
        // one. Setting 0 while already at 0 would not emit, and the collector in init would not
        // reload. filterRows treats null and 0 alike as the first page.
        pageIndex.update { if (it == 0) null else 0 }
        // Drops brand-new rows from the previous load.
        loadingFlags.value = emptyList()
        viewModelScope.launch {
            // emit on a shared flow suspends, hence the coroutine.
            highlightBannerEvents.emit(false)
        }
    }

    abstract fun resolveNavigationTarget(highlightBanner: HighlightBanner): NT?

    fun onNavigationTargetClicked(navigationTarget: NT, trackableTeaser: TrackableTeaser) {
        viewModelScope.launch {
            // The click is tracked before navigation is emitted.
            trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Clicked(trackableTeaser))
            navigationTargets.emit(navigationTarget)
        }
    }

    fun handleAutoPlayEvent(navigationTarget: NT) {
        viewModelScope.launch {
            // Emits first, then clears the replay cache so eventsFlow does not deliver the handled
            // event again.
            navigationTargets.emit(navigationTarget)
            autoPlayEventsUseCase.resetReplayCache()
        }
    }

    fun loadNextPage(): Job {
        return viewModelScope.launch {
            if (hasNextPage) {
                // Null counts as 0, so the first call asks for page 1; from 1 it goes to 2.
                // Nothing changes when the last page reported no next page.
                pageIndex.update { (it ?: 0) + 1 }
            }
        }
    }

    abstract fun List<TeaserRow>.mapTeaserRows(): List<TeaserRow>

    abstract fun List<TeaserWidget>.filterLiveEventTeasers(): List<TeaserWidget>

    protected abstract fun isLoggedIn(): Boolean

    protected abstract fun currentPageIndex(): Int?

    protected abstract fun requiresRefresh(): Boolean

    fun trackPageView() {
        trackAnalyticsEventUseCase(AnalyticsEvent.PageView(WatchTrackableContent.Explore))
    }

    private suspend fun WatchDiscoveryPage.updateHighlightBannerItem(): WatchDiscoveryPage {
        // A highlight banner whose navigation target resolves to null is removed from its row;
        // other widgets pass unchanged.
        val newRows = teaserRowsInfo.teaserRows.map { teaserRow ->
            val teaserWidgets = teaserRow.widgets.mapNotNull { widget ->
                if (widget is TeaserWidgetHighlightBanner) {
                    resolveNavigationTarget(widget.highlightBanner)?.let {
                        TeaserWidgetHighlightBannerContent(
                            id = widget.id,
                            highlightBanner = highlightBannerContentMapper.map(widget.highlightBanner),
                            highlightBannerElement = widget.highlightBanner.element,
                            navigationTarget = it
                        )
                    }
                } else {
                    widget
                }
            }

            teaserRow.copy(widgets = teaserWidgets)
        }

        return copy(
            teaserRowsInfo = teaserRowsInfo.copy(
                teaserRows = newRows
            )
        )
    }

    private fun WatchDiscoveryPage.filterRows(): List<TeaserRow> {
        // Clears once after onRefresh, even if pageIndex has already moved on by the time the page
        // arrives.
        if (shouldResetRows) {
            accumulatedRows.clear()
            shouldResetRows = false
        }
        // Null and 0 both mean the first page, so accumulation restarts there.
        if (pageIndex.value == 0 || pageIndex.value == null) {
            accumulatedRows.clear()
        }
        // Rows are deduplicated by id plus headline, with a null id counted as "". For example, id
        // "12" and headline "News" give key "12News". The first row with a key is kept and later
        // duplicates from further pages are dropped.
        teaserRowsInfo.teaserRows.forEach { newRow ->
            val newRowId = (newRow.id ?: "") + newRow.headline
            // Check if the new row is already present in accumulatedRows
            if (accumulatedRows.none { (it.id ?: "") + it.headline == newRowId }) {
                accumulatedRows.add(newRow)
            }
        }
        // This is the shared accumulatedRows instance, not a copy.
        return accumulatedRows
    }

    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        // Refresh and tracking run before isActive becomes true.
        tryRefreshWidgetRows()
        trackPageView()
        isActive = true
    }

    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        isActive = false
    }
}
