/*
 * Builds the screen state for the overview of FAST live TV channels by combining a station stream
 * that can be refreshed, a clock ticker, the full-screen error handler's state, feature
 * availability and the free-TV permission. Stations are loaded lazily: when sharing starts, it
 * triggers the first refresh, and onRefresh asks for later reloads. A collector started in init
 * turns load errors into a full-screen error state or clears that state, and the result feeds back
 * into uiStateFlow. A disabled feature or an empty result yields an error state and sends the
 * no-data log at most once per ViewModel instance.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview.viewmodel
import javax.inject.Inject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.isLoading
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.livetv.GetFastOverviewUseCase
import de.elletec.plus.functionality.watch.livetv.GetLiveTvFastFeatureAvailabilityUseCase
import de.elletec.plus.functionality.watch.livetv.GetLivestreamAccessToFreeTvPermissionUseCase
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.errorOrNullFlow
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel.LiveTvFastChannel
import de.elletec.plus.ui.mobile.watch.livetv.fastoverview.ticker

import kotlinx.collections.immutable.persistentListOf
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant

/**
 * Error handling is delegated to the injected handler, and uiStateFlow reads that same handler's
 * state, so the error calls made here and the observed state share one instance.
 */
@HiltViewModel
class LiveTvFastOverviewViewModel @Inject constructor(
    private val getFastOverviewUseCase: GetFastOverviewUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    getLivestreamAccessToFreeTvPermissionUseCase: GetLivestreamAccessToFreeTvPermissionUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    getLiveTvFastFeatureAvailabilityUseCase: GetLiveTvFastFeatureAvailabilityUseCase,
    clock: Clock,
) : ViewModel(), FullScreenContentErrorHandling by fullScreenContentErrorHandler {

    // we require this state to handle the case where the error is logged only once,
    // instead of resending the log on every ui state update
    private val errorLoggedState = MutableStateFlow(false)

    /**
     * The lambda's parameter is the forceRefresh flag passed to the use case, and emissions that
     * are still loading are dropped, so only finished results reach the refresh state wrapper.
     */
    private val stationsRefreshable = createRefreshable {
        getFastOverviewUseCase.getFastOverview(forceRefresh = it).filter { !it.isLoading }
    }

    /**
     * Sharing with replay 1 lets the error collector and uiStateFlow read one upstream load
     * instead of each starting its own, and a late collector still gets the latest state at once.
     */
    private val liveTvStationsFlow: SharedFlow<RefreshLoadingState<List<LiveTvStation>>> =
        stationsRefreshable.flow.onStart {
            // onStart runs when sharing starts collecting upstream, so the first load happens
            // without an explicit call from the screen.
            stationsRefreshable.refresh()
        }.shareIn(
            viewModelScope,
            SharingStarted.InViewModel,
            replay = 1,
        )

    init {
        // create error state if loading error occurred
        viewModelScope.launch {
            // For a null value the handler's state is reset, so a later load without an error
            // removes a full-screen error shown earlier.
            liveTvStationsFlow.errorOrNullFlow().collect {
                if (it != null) {
                    handleFullScreenContentError(
                        viewModelScope,
                        ErrorCode.W40190_LiveTVFASTOverviewLoadingError,
                        it,
                    )
                } else {
                    resetErrorState()
                }
            }
        }
    }

    val navigation: NavigationChannel by lazyNavigationChannel()

    /**
     * combine passes its five values to uiStateOf by position, so this order must match that
     * function's parameters, and nothing is computed until every source has emitted once, which
     * leaves Initial in place until then. The ticker makes currentTime advance with no new data,
     * and distinctUntilChanged drops states that equal the previous one.
     */
    val uiStateFlow: StateFlow<LiveTvFastOverviewUiState> = combine(
        clock.ticker(),
        liveTvStationsFlow,
        fullScreenContentErrorHandler.state,
        getLiveTvFastFeatureAvailabilityUseCase.getFastFeatureAvailability(),
        getLivestreamAccessToFreeTvPermissionUseCase.observeLivestreamAccessToFreeTv(),
        ::uiStateOf,
    ).distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.InViewModel,
            LiveTvFastOverviewUiState.Initial,
        )

    /**
     * This runs inside uiStateOf on every combined emission, so compareAndSet lets only the first
     * call send the log; later calls just return the same error state.
     */
    private fun createEmptyDataState(): LiveTvFastOverviewUiState {
        val errorCode = ErrorCode.W40191_LiveTVFASTOverviewNoData
        viewModelScope.launch {
            if (errorLoggedState.compareAndSet(false, true)) {
                sendErrorLogUseCase(
                    errorCode,
                )
            }
        }
        return LiveTvFastOverviewUiState.Error(
            fullScreenErrorState = FullScreenErrorState.Default(
                errorCode = errorCode.code,
            ),
        )
    }

    /**
     * The order of the branches sets precedence: a disabled feature beats everything, even loaded
     * stations, then a handler error, then loading without data, then empty data. Example: feature
     * enabled, no handler error, a Data state with an empty list, so isEmptyData is true and the
     * W40191 error state is returned.
     */
    private fun uiStateOf(
        currentTime: Instant,
        stationsRefreshLoadingState: RefreshLoadingState<List<LiveTvStation>>,
        fullScreenError: FullScreenErrorState,
        isFastEnabled: Boolean,
        userHasLivestreamAccessToFreeTvPermissions: Boolean?,
    ): LiveTvFastOverviewUiState {
        // Only a finished Data state can count as empty; a loading state without a list takes the
        // Initial branch instead.
        @Suppress("UNCHECKED_CAST")
        val list = stationsRefreshLoadingState.extractData() as List<LiveTvStation>?
        val isEmptyData =
            stationsRefreshLoadingState is RefreshLoadingState.Data && (list == null || list.isEmpty())

        return when {
            !isFastEnabled -> createEmptyDataState()
            fullScreenError != FullScreenErrorState.None -> {
                LiveTvFastOverviewUiState.Error(
                    fullScreenErrorState = fullScreenError,
                )
            }

            // While stations are loading without any data yet, the initial state is shown; with
            // old data, a pull-to-refresh state over it is shown.
            stationsRefreshLoadingState.isLoading() && list == null -> LiveTvFastOverviewUiState.Initial
            isEmptyData -> {
                createEmptyDataState()
            }

            else -> {
                // Here isLoading is true only for a refresh running over existing data, which the
                // Data state shows as a loading flag while keeping the channels visible.
                val isLoading = stationsRefreshLoadingState.isLoading()
                // the free label is shown unless the permission is explicitly granted,
                // i.e. it is visible when the permission is null or false
                val isFreeLabelVisible =
                    userHasLivestreamAccessToFreeTvPermissions == null ||
                        !userHasLivestreamAccessToFreeTvPermissions

                // If the state carries no list and is neither loading nor Data, channels falls
                // back to an empty list instead of null.
                LiveTvFastOverviewUiState.Data(
                    loading = isLoading,
                    currentTime = currentTime,
                    isFreeLabelVisible = isFreeLabelVisible,
                    channels = list?.map(::LiveTvFastChannel)?.toImmutableList() ?: persistentListOf(),
                )
            }
        }
    }

    override fun onCleared() {
        super.onCleared()
        // Reset error logged state to allow sending error logs again
        errorLoggedState.value = false
    }

    /**
     * The call is launched in viewModelScope, so tracking is cancelled if the ViewModel is cleared
     * before it finishes.
     */
    fun trackPageView() {
        viewModelScope.launch {
            trackAnalyticsEventUseCase(
                AnalyticsEvent.PageView(
                    WatchTrackableContent.FastChannelsOverview,
                ),
            )
        }
    }

    /**
     * Navigates to the VideoTv discovery page.
     */
    fun navigateToDiscoveryPage() {
        navigation.send(
            NavigationTarget.Mobile.DiscoveryPage(
                selectedTab = NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.VIDEO_TV,
            ),
        )
    }

    /**
     * Navigates to the Live TV details page for a specific FAST channel.
     *
     * @param liveTvStation The Live TV station to show details for.
     */
    fun navigateToLiveTvDetails(liveTvStation: LiveTvStation) {
        navigation.send(
            NavigationTarget.Mobile.LiveTvFastDetails(
                rrn = liveTvStation.rrn,
            ),
        )
    }

    /**
     * The reloaded stations arrive through liveTvStationsFlow, and from there reach both
     * uiStateFlow and the error collector started in init.
     */
    fun onRefresh() {
        stationsRefreshable.refresh()
    }

    /**
     * The collector in init calls this, and clearing the handler's state lets the next combined
     * emission leave the error branch of uiStateOf.
     */
    fun resetErrorState() {
        fullScreenContentErrorHandler.resetState()
    }
}
