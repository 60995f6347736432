/*
 * Drives the details screen for one FAST channel, whose identifier comes in through the assisted
 * factory. A refreshable loader fetches the channel as a station. Its loading state is combined
 * with the feature-availability flow into one UI state, shared from viewModelScope and seeded with
 * Initial. Each distinct Error state that has a code is reported to the error log as it passes.
 * Refreshes, clicks and page tracking go to the loader, the playback helper, the analytics use
 * case or the navigation channel.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastdetails.viewmodel

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.livetv.GetFastChannelDetailsUseCase
import de.elletec.plus.functionality.watch.livetv.GetLiveTvFastFeatureAvailabilityUseCase
import de.elletec.plus.functionality.watch.livetv.entities.LiveTvStation
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.mobile.watch.livetv.common.LiveTvPlaybackHelper
import de.elletec.plus.ui.mobile.watch.livetv.common.viewmodel.LiveTvFastChannel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class LiveTvFastDetailsViewModel @AssistedInject constructor(
    @Assisted private val fastChannelRrn: String,
    private val getFastChannelDetailsUseCase: GetFastChannelDetailsUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val liveTvPlaybackHelper: LiveTvPlaybackHelper,
    getLiveTvFastFeatureAvailabilityUseCase: GetLiveTvFastFeatureAvailabilityUseCase,
) : ViewModel() {

    /**
     * Wraps fetchChannelDetails. onRefresh reruns it, and its flow feeds uiState.
     */
    private val refreshable = createRefreshable { isFastEnabled -> fetchChannelDetails(isFastEnabled) }
    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    /**
     * combine emits only once both sources have emitted, so until then collectors see the Initial
     * seed from stateIn. distinctUntilChanged keeps an identical repeated Error from being logged
     * twice.
     */
    val uiState: StateFlow<LiveTvFastDetailsUiState> = combine(
        refreshable.flow,
        getLiveTvFastFeatureAvailabilityUseCase.getFastFeatureAvailability(),
        ::uiStateOf,
    ).distinctUntilChanged()
        .onEach { state ->
            if (state is LiveTvFastDetailsUiState.Error) {
                // The null-code Error, which is produced when the feature is off, is not logged.
                state.errorCode?.let { sendErrorLogUseCase(it) }
            }
        }.stateIn(viewModelScope, SharingStarted.InViewModel, LiveTvFastDetailsUiState.Initial)

    /**
     * Hands the stored rrn and the flag straight to the use case, and the refreshable loads its
     * result.
     */
    private fun fetchChannelDetails(isFastEnabled: Boolean) = getFastChannelDetailsUseCase.getFastChannelDetails(fastChannelRrn, isFastEnabled)

    private fun playOrShowPopup(liveTvStation: LiveTvStation) {
        viewModelScope.launch {
            // collectLatest cancels the handling of an earlier destination when a newer one
            // arrives, and null destinations are skipped.
            liveTvPlaybackHelper.playLiveTvStation(liveTvStation).collectLatest { destination ->
                destination?.let { navigationChannel.send(it) }
            }
        }
    }

    /**
     * The checks run in order and the first match wins: feature off, then initial error, then
     * initial loading, then missing data. For example, a loaded station with isFastEnabled false
     * still yields Error(null).
     */
    private fun uiStateOf(
        stationRefreshLoadingState: RefreshLoadingState<LiveTvStation>,
        isFastEnabled: Boolean,
    ): LiveTvFastDetailsUiState {
        // The data is extracted up front but only used once none of the checks has returned early.
        val data = stationRefreshLoadingState.extractData() as LiveTvStation?
        if (!isFastEnabled) {
            return LiveTvFastDetailsUiState.Error(null)
        } else if (stationRefreshLoadingState is RefreshLoadingState.Initial.Error) {
            return LiveTvFastDetailsUiState.Error(ErrorCode.W40192_LiveTVFASTDetailsLoadingError)
        } else if (stationRefreshLoadingState is RefreshLoadingState.Initial.Loading) {
            return LiveTvFastDetailsUiState.Initial
        } else if (data == null) {
            // With no data, a recorded error gives the loading-error code, and otherwise the
            // no-data code is used.
            val errorCode = stationRefreshLoadingState.extractError()?.let { ErrorCode.W40192_LiveTVFASTDetailsLoadingError }
                ?: ErrorCode.W40193_LiveTVFASTDetailsNoData
            return LiveTvFastDetailsUiState.Error(errorCode)
        }
        // The loading flag mirrors isLoading() of the same state the data came from.
        return LiveTvFastDetailsUiState.Data(
            loading = stationRefreshLoadingState.isLoading(),
            channel = LiveTvFastChannel(data),
        )
    }

    fun onRefresh() {
        refreshable.refresh()
    }

    fun navigateToDiscovery() {
        navigationChannel.send(
            NavigationTarget.Mobile.DiscoveryPage(
                NavigationTarget.Mobile.DiscoveryPage.DiscoverTab.VIDEO_TV,
            ),
        )
    }

    /**
     * Any navigation targets produced by playback are forwarded to navigationChannel inside a
     * coroutine.
     */
    fun onStationClicked(liveTvStation: LiveTvStation) {
        playOrShowPopup(liveTvStation)
    }

    /**
     * Unlike onStationClicked, this sends the helper's target for the given config directly,
     * without launching a coroutine.
     */
    fun playStation(liveTvStation: LiveTvStation, playerConfig: PlayerConfig) {
        navigationChannel.send(liveTvPlaybackHelper.liveTvNavigationTarget(liveTvStation, playerConfig))
    }

    fun trackPageView() {
        // Tracking runs in a coroutine, so this call returns before the event is sent.
        viewModelScope.launch {
            val trackableContent = WatchTrackableContent.FastChannel(
                rrn = Rrn(fastChannelRrn),
            )

            trackAnalyticsEventUseCase(
                AnalyticsEvent.PageView(trackableContent),
            )
        }
    }
}
