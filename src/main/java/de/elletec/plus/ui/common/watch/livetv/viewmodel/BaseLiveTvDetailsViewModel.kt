/*
 * Builds the live TV details screen state by combining a shared, refreshable station list, the
 * selected station rrn, the selected catch-up date, the catch-up items and the auth state into one
 * StateFlow. Stations are force-loaded when sharing starts and replayed to every collector, and
 * the selected station falls back to the first loaded one. Catch-up items reload whenever the
 * toggles, station or date change, and the newest combination cancels older loads. Subclasses
 * supply liveTvState, selectStation and createError, and currentProgress is derived lazily from
 * liveTvState. onRefresh re-triggers both refreshables.
 */
package de.elletec.plus.ui.common.watch.livetv.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.isLoading
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.livetv.GetLiveTvCatchUpItemsUseCase
import de.elletec.plus.functionality.watch.livetv.GetLiveTvStationsUseCase
import de.elletec.plus.functionality.watch.livetv.HasAccessToCatchUpItemUseCase
import de.elletec.plus.functionality.watch.livetv.HasAccessToStationUseCase
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.invoke
import de.elletec.plus.ui.common.general.loading.refresh.success
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.watch.livetv.CatchUpDateSelectionItem
import de.elletec.plus.ui.common.watch.livetv.EpgData
import de.elletec.plus.ui.common.watch.livetv.LiveTvDetailsUiState
import de.elletec.plus.ui.common.watch.livetv.LiveTvProgress
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.ui.common.watch.livetv.extensions.mapToCatchUpSections
import de.elletec.plus.ui.common.watch.livetv.extensions.mapToStationListItems
import de.elletec.plus.ui.common.watch.livetv.extensions.progressUpdates
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.dropWhile
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.plus
import java.util.concurrent.atomic.AtomicBoolean

abstract class BaseLiveTvDetailsViewModel<T>(
    getLiveTvStationsUseCase: GetLiveTvStationsUseCase,
    getLiveTvCatchUpItemsUseCase: GetLiveTvCatchUpItemsUseCase,
    authStateUseCase: GetAuthStateUseCase,
    private val hasAccessToCatchUpItemUseCase: HasAccessToCatchUpItemUseCase,
    private val hasAccessToStationUseCase: HasAccessToStationUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    initialStationRrn: String?,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
) : ViewModel(), OnTrackableTeaserEventListener {

    /**
     * Events before the first one whose isLoading is true are dropped, so each load's emissions
     * start at its loading event.
     */
    private val stationsRefreshable = createRefreshable<List<LiveTvStation>> { refresh ->
        getLiveTvStationsUseCase.getLiveTvStations(refresh).dropWhile { !it.isLoading }
    }

    /**
     * onStart forces a refresh when sharing begins; replay = 1 lets uiState,
     * currentlySelectedStation and subclasses share one upstream and receive the latest state on
     * subscribe.
     */
    private val stations = stationsRefreshable.flow
        .onStart { stationsRefreshable(forceRefresh = true) }
        .shareIn(scope = viewModelScope, SharingStarted.InViewModel, replay = 1)

    private val selectedStationRrn = MutableStateFlow(initialStationRrn)
    /**
     * Falls back to the first station when the rrn is null or not in the list, e.g. rrn "x" with
     * stations [a, b] gives a; it is null until stations succeed. Comparing by rrn keeps updates
     * to the same station, such as new EPG data, from restarting catch-up loading.
     */
    private val currentlySelectedStation = combine(selectedStationRrn, stations) { rrn, state ->
        state.success?.find { it.rrn == rrn }
            ?: state.success?.firstOrNull()
    }.distinctUntilChanged(::isSameStation)

    private val selectedDate = MutableStateFlow(DateTimeUtils.today())

    /**
     * Must stay below selectedDate, because buildDates reads selectedDate.value and property
     * initializers run in declaration order.
     */
    private var dates = buildDates(DateTimeUtils.today())

    private val catchUpEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.WatchLiveTvCatchUp)
    private val catchUpEpgTeasersEnabled = getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.WatchLiveTvCatchUpEpgTeasers)

    /**
     * Each refresh builds a new catch-up flow whose first request uses the given refresh flag.
     */
    private val catchUpRefreshable = createRefreshable<List<CatchUpItem>?> { refresh ->
        catchUpItemsFlow(getLiveTvCatchUpItemsUseCase, refresh)
    }

    /**
     * The auth state value is ignored; it only forces loadUiState to run again, so access checks
     * are re-evaluated after login or logout.
     */
    private val uiState: StateFlow<LiveTvDetailsUiState<T>> = combine(
        stations,
        currentlySelectedStation,
        selectedDate,
        catchUpRefreshable.flow,
        authStateUseCase.getAuthState()
    ) { stationsState, selectedStation, date, catchUpItems, _ ->
        loadUiState(
            stationsRefreshLoadingState = stationsState,
            selectedStationRrn = selectedStation?.rrn,
            selectedDate = date,
            catchUpRefreshLoadingState = catchUpItems
        )
    }.stateIn(viewModelScope, SharingStarted.Lazily, LiveTvDetailsUiState.Initial)

    /**
     * Lazy because liveTvState is abstract and set by the subclass after this constructor runs;
     * building the flow eagerly would read it too early.
     */
    private val currentProgressDelegate: StateFlow<LiveTvProgress?> by lazy { createCurrentProgress() }

    /**
     * Has no replay, so an event emitted while nothing collects is dropped.
     */
    private val eventSource = MutableSharedFlow<Any>()

    abstract val liveTvState: StateFlow<LiveTvDetailsUiState<T>>

    val currentProgress: StateFlow<LiveTvProgress?>
        get() = currentProgressDelegate

    abstract fun selectStation(stationItem: StationListItem.Station)

    protected val uiStateFlow
        get() = uiState

    protected val stationsFlow
        get() = stations

    protected val eventSourceFlow
        get() = eventSource

    abstract fun createError(errorCode: ErrorCode): LiveTvDetailsUiState<T>

    private suspend fun loadUiState(
        stationsRefreshLoadingState: RefreshLoadingState<List<LiveTvStation>>,
        selectedStationRrn: String?,
        selectedDate: LocalDate,
        catchUpRefreshLoadingState: RefreshLoadingState<List<CatchUpItem>?>
    ): LiveTvDetailsUiState<T> {
        // Yields null when stations have not loaded successfully, which selects the Initial, error
        // or general-error branch below.
        val stationListItems = stationsRefreshLoadingState.mapToStationListItems(
            selectedStationRrn,
            hasAccessToStationUseCase
        )
        val selectedStationListItem = stationListItems?.find { stationListItem ->
            stationListItem.itemId == selectedStationRrn
        }

        // The highlighted entry's index is passed on; if no date matches, coerceAtLeast makes it 0
        // instead of -1.
        val catchUpDateItems = getDates().map { catchUpDate ->
            CatchUpDateSelectionItem(
                date = catchUpDate,
                isHighlighted = catchUpDate == selectedDate
            )
        }

        val catchUpItems = catchUpRefreshLoadingState.mapToCatchUpSections(
            selectedDate = selectedDate,
            selectedDateIndex = catchUpDateItems.indexOfFirst { it.isHighlighted }.coerceAtLeast(0),
            hasAccessToCatchUpItemUseCase = hasAccessToCatchUpItemUseCase
        )

        // Branch order matters: a list that is already loaded but refreshing shows Refreshing and
        // not Data, and the error codes are only reached when no station list exists.
        return when {
            stationsRefreshLoadingState is RefreshLoadingState.Initial.Loading ->
                LiveTvDetailsUiState.Initial

            stationListItems != null && stationsRefreshLoadingState.isLoading() ->
                LiveTvDetailsUiState.Refreshing

            stationListItems != null -> {
                val currentEpgItem = selectedStationListItem?.liveTvStation?.currentEpg
                val nextEpgItem = selectedStationListItem?.liveTvStation?.nextEpg

                val data = EpgData(currentEpgItem, nextEpgItem)

                LiveTvDetailsUiState.Data(
                    stationListItems,
                    selectedStationListItem,
                    data,
                    catchUpDateItems,
                    catchUpItems
                )
            }

            // Only an error before any data gives the loading error; any other state without a
            // station list falls to the general error.
            stationsRefreshLoadingState is RefreshLoadingState.Initial.Error ->
                createError(ErrorCode.W40271_LiveTVDetailsLoadingError)
            else ->  createError(ErrorCode.W40270_LiveTVDetailsGeneralError)
        }
    }

    /**
     *  Catch-up
     */

    private fun catchUpItemsFlow(
        getLiveTvCatchUpItemsUseCase: GetLiveTvCatchUpItemsUseCase,
        refresh: Boolean
    ): Flow<LoadEvent<List<CatchUpItem>?>> {
        // Only the first request of this flow uses the refresh flag: with refresh = true the first
        // station/date combination forces a reload, and later switches read with forceRefresh =
        // false.
        val refreshFlag = AtomicBoolean(refresh)
        return combine(
            catchUpEnabled,
            currentlySelectedStation,
            selectedDate,
            catchUpEpgTeasersEnabled
        ) { catchUpEnabled, station, date, catchUpEpgTeasersEnabled ->
            if (catchUpEnabled.isEnabled &&
                station != null &&
                station.channelType != ChannelType.FAST
            ) {
                // flatMapLatest cancels the previous station's or date's request as soon as a new
                // combination arrives, so the newest selection is always the one loaded.
                getLiveTvCatchUpItemsUseCase.getCatchUpItems(
                    stationRrn = station.rrn,
                    date = date,
                    forceRefresh = refreshFlag.getAndSet(false)
                ).distinctUntilChanged().onEach { loadEvent ->
                    if (loadEvent is LoadEvent.Error) {
                        // Logged once per distinct error event, since distinctUntilChanged above
                        // filters repeats of an equal event.
                        sendErrorLogUseCase(ErrorCode.W40272_LiveTVDetailsErrorWhenGettingLiveTvCatchUpItems)
                    }
                }.map { loadEvent ->
                    when (loadEvent) {
                        is LoadEvent.Loading -> LoadEvent.Loading
                        is LoadEvent.Error -> loadEvent
                        is LoadEvent.Success -> LoadEvent.Success(
                            loadEvent.data.filter { it !is CatchUpItem.Epg || catchUpEpgTeasersEnabled.isEnabled }
                        )
                    }
                }
            } else {
                // Disabled catch-up, no station or a FAST channel all yield a successful null
                // instead of an error.
                flowOf(LoadEvent.Success(null))
            }
        }.flatMapLatest { it }
    }

    /**
     * Compares only rrn, so two states of one station count as equal.
     */
    private fun isSameStation(station1: LiveTvStation?, station2: LiveTvStation?): Boolean =
        station1?.rrn == station2?.rrn

    /**
     * Today plus the next seven days, eight dates in all; a selected date outside that range is
     * appended, e.g. selected one day before today gives nine entries with it last.
     */
    private fun buildDates(startDate: LocalDate) = (0..7).map { dayDifference ->
        startDate.plus(dayDifference, DateTimeUnit.DAY)
    }.let {
        if (!it.contains(selectedDate.value)) {
            it + listOf(selectedDate.value)
        } else {
            it
        }
    }

    private fun getDates(): List<LocalDate> {
        // Rebuilds after midnight, and on every call while an out-of-range selected date is
        // appended, so it is dropped once the selection moves back into range.
        if (dates.firstOrNull() != DateTimeUtils.today() || dates.size > 8) {
            dates = buildDates(DateTimeUtils.today())
        }
        return dates
    }

    fun selectCatchUpDate(item: CatchUpDateSelectionItem) {
        // Emitting the new date re-runs both uiState and the catch-up flow.
        viewModelScope.launch {
            selectedDate.emit(item.date)
        }
    }

    /** Current item logic */

    private fun createCurrentProgress(): StateFlow<LiveTvProgress?> {
        // flatMapLatest drops the previous state's progress ticker; non-Data states give null, and
        // WhileSubscribed stops ticking without collectors.
        return liveTvState.flatMapLatest { state ->
            (state as? LiveTvDetailsUiState.Data<T>)?.let { it.epgData.progressUpdates() } ?: flowOf(null)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)
    }

    /**
     * Does nothing unless the state is Data with a selected item.
     */
    fun selectCurrentStation() {
        val state = liveTvState.value as? LiveTvDetailsUiState.Data<T>?
        state?.selectedStationListItem?.let { selectedStationListItem ->
            selectStation(selectedStationListItem)
        }
    }

    fun onStationSelected(station: StationListItem.Station) {
        viewModelScope.launch {
            selectedStationRrn.emit(station.liveTvStation.rrn)
            // Switching station resets the date to today; the two separate emits may briefly
            // produce a new-station/old-date combination whose request flatMapLatest then cancels.
            selectedDate.emit(DateTimeUtils.today())
        }
    }

    fun trackStationDisplayed(station: StationListItem.Station) {
        // Tracks one page view per call, keyed by the station rrn.
        viewModelScope.launch {
            trackAnalyticsEventUseCase(
                AnalyticsEvent.PageView(
                    page = WatchTrackableContent.Station(
                        rrn = Rrn(station.liveTvStation.rrn)
                    )
                )
            )
        }
    }

    /**
     * OnTrackableTeaserEventListener
     */

    override fun onTeaserClicked(teaser: TrackableTeaser) {
        // Teaser events are forwarded unchanged to the injected listener.
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserViewed(teaser)
    }

    /**
     * Refreshing the stations also re-runs uiState, and the catch-up refreshable forces its next
     * request.
     */
    open fun onRefresh() {
        stationsRefreshable.refresh()
        catchUpRefreshable.refresh()
    }

    /**
     * Exposes eventSource only as a Flow, so subclasses emit through eventSourceFlow and outside
     * collectors can only read.
     */
    val events: Flow<Any> = eventSource
}
