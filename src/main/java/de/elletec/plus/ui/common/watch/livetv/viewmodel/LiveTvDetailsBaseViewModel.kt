/*
 * Drives a live TV details screen by loading stations, tracking the chosen station and date,
 * loading that station's catch-up items for the date, and folding all of it into one UI state.
 * Stations feed currentlySelectedStation, which uses the chosen rrn or falls back to the first
 * station; that station, the date and two feature toggles feed the catch-up load, and everything
 * meets in uiState together with the auth state. Selecting a station or date only emits into state
 * flows, and the flow chain reloads from there. progressState is derived from each Data state
 * through observeProgressUpdates, and teaser events are forwarded to the injected listener.
 */
package de.elletec.plus.ui.common.watch.livetv.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.livetv.GetLiveTvCatchUpItemsUseCase
import de.elletec.plus.functionality.watch.livetv.GetLiveTvStationsUseCase
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.functionality.watch.livetv.entities.ChannelType
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.interactor.common.utils.DateTimeUtils
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.dataOf
import de.elletec.plus.ui.common.general.loading.refresh.errorOf
import de.elletec.plus.ui.common.general.loading.refresh.isRefreshing
import de.elletec.plus.ui.common.general.loading.refresh.refreshable2
import de.elletec.plus.ui.common.watch.livetv.CatchUpDateSelectionItem
import de.elletec.plus.ui.common.watch.livetv.CatchUpInterval
import de.elletec.plus.ui.common.watch.livetv.CatchUpListItem
import de.elletec.plus.ui.common.watch.livetv.CatchUpSection
import de.elletec.plus.ui.common.watch.livetv.CatchUpSectionHeader
import de.elletec.plus.ui.common.watch.livetv.EpgData
import de.elletec.plus.ui.common.watch.livetv.LiveTvDetailsUiState
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.ui.common.watch.livetv.extensions.toContentType
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.CoreError
import java.util.concurrent.atomic.AtomicBoolean
import kotlin.collections.toSortedMap
import kotlin.comparisons.compareBy
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.DateTimeUnit
import kotlinx.datetime.LocalDate
import kotlinx.datetime.TimeZone
import kotlinx.datetime.plus

/**
 * Implements OnTrackableTeaserEventListener only by forwarding to the listener passed in, so a
 * screen can hand this view model to teaser views.
 */
@Suppress("LongParameterList", "OPT_IN_USAGE")
abstract class LiveTvDetailsBaseViewModel(
    getLiveTvStationsUseCase: GetLiveTvStationsUseCase,
    getLiveTvCatchUpItemsUseCase: GetLiveTvCatchUpItemsUseCase,
    authStateUseCase: GetAuthStateUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    initialStationRrn: String?,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
) : ViewModel(), OnTrackableTeaserEventListener {

    /**
     * Read once at construction, so catch-up items keep being grouped in this zone even if the
     * device zone changes later.
     */
    private val timeZone = TimeZone.currentSystemDefault()

    /**
     * onRefresh calls refresh(true), and that true reaches the stations use case as forceRefresh.
     */
    private val stationsRefreshable = refreshable2 { forceRefresh ->
        getLiveTvStationsUseCase(forceRefresh)
    }

    /**
     * Kept in one field so currentlySelectedStation and uiState both read the same state flow.
     */
    private val stationsRefreshState = stationsRefreshable.state()

    private val selectedStationRrn = MutableStateFlow(initialStationRrn)

    /**
     * Yields null while stations have no data or the list is empty; an unknown or null rrn falls
     * back to the first station, e.g. rrn null with stations [A, B] selects A.
     */
    private val currentlySelectedStation = combine(
        selectedStationRrn,
        stationsRefreshState,
    ) { stationRrn, stationsState ->
        stationsState.dataOf()?.let { stations ->
            stations.firstOrNull { it.rrn == stationRrn } ?: stations.firstOrNull()
        }
    }
        .distinctUntilChanged()

    /**
     * Must be declared before weekDates, because createDateList reads selectedDate.value during
     * field initialization and would see an uninitialized field otherwise.
     */
    private val selectedDate = MutableStateFlow(DateTimeUtils.today())
    private var weekDates: List<LocalDate> = createDateList(DateTimeUtils.today())

    private val catchUpFeatureToggle = getFeatureToggleUseCase(FeatureToggleSpecification.WatchLiveTvCatchUp)
    private val epgTeasersToggle = getFeatureToggleUseCase(FeatureToggleSpecification.WatchLiveTvCatchUpEpgTeasers)

    /**
     * A new AtomicBoolean is made per refresh, so only the first catch-up request after it skips
     * the cache; later station or date changes in the same refresh load normally.
     */
    private val catchUpRefreshable = refreshable2 { forceRefresh ->
        // Only the first request after a refresh passes the force flag on
        val firstLoad = AtomicBoolean(forceRefresh)
        // flatMapLatest cancels the previous request's flow as soon as a new station or date is
        // selected, so the newest selection is always loaded.
        combine(
            catchUpFeatureToggle,
            currentlySelectedStation,
            selectedDate,
            epgTeasersToggle,
        ) { catchUpToggle, station, date, epgToggle ->
            if (catchUpToggle.isEnabled && station != null && station.channelType != ChannelType.FAST) {
                // FAST channels, a disabled catch-up toggle or no station skip the request
                // entirely.
                getLiveTvCatchUpItemsUseCase(
                    stationRrn = station.rrn,
                    date = date,
                    skipCache = firstLoad.getAndSet(false),
                ).map { event ->
                    when (event) {
                        // With the EPG teaser toggle off, Epg items are dropped, e.g. [Vod, Epg,
                        // Vod] becomes [Vod, Vod]; loading and errors pass through unchanged.
                        LoadEvent.Loading -> LoadEvent.Loading
                        is LoadEvent.Error -> event
                        is LoadEvent.Success -> LoadEvent.Success(
                            event.data.filterNot { item -> !epgToggle.isEnabled && item is CatchUpItem.Epg },
                        )
                    }
                }
            } else {
                // Success(null) makes mapToCatchUpSections return null, so no catch-up list is
                // shown instead of an error.
                flowOf(LoadEvent.Success(null))
            }
        }.flatMapLatest { it }
    }

    /**
     * The auth value is unused, but each auth emission recomputes the state and so re-runs the
     * media tier access checks for stations and VOD items.
     */
    val uiState = combine(
        stationsRefreshState,
        currentlySelectedStation,
        selectedDate,
        catchUpRefreshable.state(),
        authStateUseCase(),
    ) { stationsState, selectedStation, selectedDate, catchUpState, _ ->
        uiStateOf(
            stationsState = stationsState,
            selectedStation = selectedStation?.rrn,
            selectedDate = selectedDate,
            catchUpState = catchUpState,
        )
    }.stateIn(viewModelScope, SharingStarted.Eagerly, LiveTvDetailsUiState.Initial)

    /**
     * Each new uiState cancels the previous progress observation; non-Data states map to null.
     */
    val progressState = uiState
        .flatMapLatest { state ->
            when (state) {
                is LiveTvDetailsUiState.Data -> observeProgressUpdates(state)
                else -> flowOf(null)
            }
        }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), null)

    /**
     * Builds eight days from startDate (offsets 0 to 7); a selected date outside them is appended
     * as a ninth entry, e.g. a date selected yesterday that is no longer in the new week.
     */
    private fun createDateList(startDate: LocalDate) =
        (0 until 8).map { offset -> startDate.plus(offset, DateTimeUnit.DAY) }.let {
            if (it.contains(selectedDate.value)) {
                it
            } else {
                it + selectedDate.value
            }
        }

    /**
     * Rebuilds when the day has rolled over or a ninth date was appended, so an appended date is
     * removed once it is no longer selected.
     */
    private val dateList: List<LocalDate>
        get() {
            // Re-create dateList when it is outdated
            if (weekDates.firstOrNull() != DateTimeUtils.today() || weekDates.size > 8) {
                weekDates = createDateList(DateTimeUtils.today())
            }
            return weekDates
        }

    /**
     * Subclasses emit here and collectors see it through events; with no replay, anything emitted
     * while nothing collects is lost.
     */
    protected val sharedEvents = MutableSharedFlow<Any>()

    val events: Flow<Any> = sharedEvents

    /**
     * One empty section per time of day, shown while catch-up items are refreshing.
     */
    private fun createPlaceholderSections(selectedDate: LocalDate) =
        CatchUpInterval.TimeOfTheDay.entries.map {
            CatchUpSection.Data(
                CatchUpSectionHeader(
                    CatchUpInterval(selectedDate, it),
                ),
                emptyList(),
                true,
            )
        }

    /**
     * Only VOD items are checked; a null answer from the use case counts as access granted.
     */
    private suspend fun hasAccessToCatchUpItem(catchUpItem: CatchUpItem): Boolean {
        return if (catchUpItem is CatchUpItem.Vod) {
            hasAccessToMediaTierUseCase(
                media = Media(catchUpItem.epgItemType.toContentType(), catchUpItem.vodItem.id),
            ).first() ?: true
        } else {
            true
        }
    }

    /**
     * A null answer counts as access granted, as for VOD items.
     */
    private suspend fun hasAccessToStation(station: LiveTvStation): Boolean =
        hasAccessToMediaTierUseCase(
            media = Media(ContentType.STATION, station.id),
        ).first() ?: true

    @Suppress("LongParameterList", "MagicNumber")
    private suspend fun mapToCatchUpSections(
        catchUpState: RefreshLoadingState<List<CatchUpItem>?>,
        timeZone: TimeZone,
        selectedDate: LocalDate,
        selectedDateIndex: Int,
    ): List<CatchUpSection>? {
        // Precedence is refreshing, then error, then data, so placeholders hide stale data or
        // errors during a refresh.
        val error = catchUpState.errorOf()
        return when {
            catchUpState.isRefreshing -> createPlaceholderSections(selectedDate)
            error != null -> listOf(CatchUpSection.Error(error))
            else -> {
                // Null data, as from the skipped-request case, gives a null list rather than
                // sections.
                val catchUpItems = catchUpState.dataOf() ?: return null
                // Sorting before groupBy keeps items in start order inside each section, and the
                // sorted map orders sections by date, then time-of-day sort order; if no section
                // results, a single NoContent error section is returned.
                catchUpItems
                    .sortedBy { it.startTime }
                    .groupBy { buildCatchUpInterval(it, timeZone) }
                    .toSortedMap(
                        compareBy(CatchUpInterval::date, { it.timeOfTheDay.sortOrder }),
                    )
                    .map { (interval, items) ->
                        CatchUpSection.Data(
                            header = CatchUpSectionHeader(interval),
                            items = items.map { item ->
                                CatchUpListItem.Content(
                                    dateIndex = selectedDateIndex,
                                    item = item,
                                    hasAccess = hasAccessToCatchUpItem(item),
                                )
                            },
                        )
                    }
                    .takeIf { it.isNotEmpty() }
                    ?: listOf(CatchUpSection.Error(CoreError.Api.NoContent))
            }
        }
    }

    private suspend fun uiStateOf(
        stationsState: RefreshLoadingState<List<LiveTvStation>>,
        selectedStation: String?,
        selectedDate: LocalDate,
        catchUpState: RefreshLoadingState<List<CatchUpItem>?>,
    ): LiveTvDetailsUiState {
        // Only the initial load yields Initial; a later refresh is handled below.
        return if (stationsState is RefreshLoadingState.Initial.Loading) {
            LiveTvDetailsUiState.Initial
        } else {
            val stations =
                stationsState.dataOf()?.map {
                    // Access is checked one station at a time, suspending for each.
                    StationListItem.Station(it, hasAccessToStation(it), it.rrn == selectedStation)
                }
            // selectedStation is already the fallback-resolved rrn, so this is null only when
            // stations are missing.
            val station = stations?.firstOrNull { it.rrn == selectedStation }
            val dates = dateList.map { CatchUpDateSelectionItem(it, it == selectedDate) }
            // Falls back to index 0 when no date is marked selected.
            val dateIndex = dates.indexOfFirst { it.isSelected }.coerceAtLeast(0)
            val catchUpList =
                mapToCatchUpSections(catchUpState, timeZone, selectedDate, dateIndex)

            // A refresh with existing stations reports Refreshing and drops the data built above;
            // no stations at all means Error.
            when {
                stations != null && stationsState.isRefreshing -> LiveTvDetailsUiState.Refreshing
                stations != null -> {
                    LiveTvDetailsUiState.Data(
                        stations = stations,
                        selectedStation = station,
                        epgData = EpgData(
                            station?.station?.currentEpg,
                            station?.station?.nextEpg,
                        ),
                        dates = dates,
                        catchUpList = catchUpList,
                    )
                }

                else -> LiveTvDetailsUiState.Error
            }
        }
    }

    /**
     * The new date restarts the catch-up load through flatMapLatest.
     */
    fun onCatchUpDateSelected(item: CatchUpDateSelectionItem) {
        viewModelScope.launch {
            selectedDate.emit(item.date)
        }
    }

    /**
     * Switching station resets the date to today; between the two emits, a pairing of the new
     * station and the old date may start a request that flatMapLatest then cancels.
     */
    open fun onStationSelected(station: StationListItem.Station) {
        viewModelScope.launch {
            selectedStationRrn.emit(station.station.rrn)
            selectedDate.emit(DateTimeUtils.today())
        }
    }

    /**
     * Sends a page view carrying the station's rrn.
     */
    fun trackStationDisplayed(station: StationListItem.Station) {
        viewModelScope.launch {
            trackAnalyticsEventUseCase(
                AnalyticsEvent.PageView(
                    content = WatchTrackableContent.Station(Rrn(station.station.rrn)),
                ),
            )
        }
    }

    /**
     * Both loads are forced; for catch-up, the true becomes skipCache on the first request only.
     */
    open fun onRefresh() {
        stationsRefreshable.refresh(true)
        catchUpRefreshable.refresh(true)
    }

    /**
     * Forwards clicks unchanged.
     */
    override fun onTeaserClick(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserClick(teaser)
    }

    /**
     * Forwards impressions unchanged.
     */
    override fun onTeaserImpression(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserImpression(teaser)
    }
}
