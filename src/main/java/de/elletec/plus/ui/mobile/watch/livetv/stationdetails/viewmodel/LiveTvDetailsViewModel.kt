/*
 * Drives a live TV station's details screen on mobile, building on a shared base that loads
 * stations and catch-up items, while full-screen errors are handed to an injected handler. A
 * collector started in init watches the stations flow. When an emission carries an error, it goes
 * to the handler with a code chosen by loading phase; otherwise the handler's error is cleared.
 * liveTvState lays the handler's error state over the base UI state, so an error hides the content
 * until it is cleared. Playback requests go through LiveTvPlaybackHelper, whose navigation targets
 * are emitted on eventSourceFlow for the screen to act on.
 */
package de.elletec.plus.ui.mobile.watch.livetv.stationdetails.viewmodel

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope

import dagger.hilt.android.lifecycle.HiltViewModel

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.watch.livetv.GetLiveTvCatchUpItemsUseCase
import de.elletec.plus.functionality.watch.livetv.GetLiveTvStationsUseCase
import de.elletec.plus.functionality.watch.livetv.HasAccessToCatchUpItemUseCase
import de.elletec.plus.functionality.watch.livetv.HasAccessToStationUseCase
import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.watch.livetv.LiveTvDetailsUiState
import de.elletec.plus.ui.common.watch.livetv.StationListItem
import de.elletec.plus.ui.common.watch.livetv.viewmodel.BaseLiveTvDetailsViewModel
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.watch.livetv.common.LiveTvPlaybackHelper
import de.elletec.plus.ui.mobile.watch.livetv.stationdetails.fragment.LiveTvDetailsFragmentArgs

import javax.inject.Inject

import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The first selected station comes from the navigation arguments held in SavedStateHandle.
 * Interface delegation puts the handler's methods, such as handleFullScreenContentError, straight
 * onto this view model.
 */
@HiltViewModel
class LiveTvDetailsViewModel @Inject constructor(
    getLiveTvStationsUseCase: GetLiveTvStationsUseCase,
    getLiveTvCatchUpItemsUseCase: GetLiveTvCatchUpItemsUseCase,
    authStateUseCase: GetAuthStateUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    hasAccessToCatchUpItemUseCase: HasAccessToCatchUpItemUseCase,
    hasAccessToStationUseCase: HasAccessToStationUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    sendErrorLogUseCase: SendErrorLogUseCase,
    savedStateHandle: SavedStateHandle,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val liveTvPlaybackHelper: LiveTvPlaybackHelper,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler
) : BaseLiveTvDetailsViewModel<FullScreenErrorState>(
    getLiveTvStationsUseCase = getLiveTvStationsUseCase,
    getLiveTvCatchUpItemsUseCase = getLiveTvCatchUpItemsUseCase,
    authStateUseCase = authStateUseCase,
    hasAccessToCatchUpItemUseCase = hasAccessToCatchUpItemUseCase,
    hasAccessToStationUseCase = hasAccessToStationUseCase,
    trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
    getFeatureToggleUseCase = getFeatureToggleUseCase,
    sendErrorLogUseCase = sendErrorLogUseCase,
    initialStationRrn = LiveTvDetailsFragmentArgs.fromSavedStateHandle(savedStateHandle).rrn,
    trackableTeaserEventListener = trackableTeaserEventListener,
), FullScreenContentErrorHandling by fullScreenContentErrorHandler {

    init {
        viewModelScope.launch {
            // Every emission without an error calls reloadContent, so a later successful load
            // clears an error the screen is showing.
            stationsFlow.collect { state ->
                state.extractError()?.let {
                    // An error while still in the initial loading state means the first load
                    // failed and gets the loading code; an error in any other state gets the
                    // general code.
                    val errorCode = if (state is RefreshLoadingState.Initial.Loading) {
                        ErrorCode.W40271_LiveTVDetailsLoadingError
                    } else ErrorCode.W40270_LiveTVDetailsGeneralError

                    // The handler gets viewModelScope so it can launch its own work tied to this
                    // view model's lifetime.
                    handleFullScreenContentError(viewModelScope, errorCode, it)
                } ?: reloadContent()
            }
        }
    }

    // A pending full-screen error takes precedence over the regular UI state.
    override val liveTvState: StateFlow<LiveTvDetailsUiState<FullScreenErrorState>> = combine(
        errorState,
        uiStateFlow,
    ) { error, state ->
        if (error != FullScreenErrorState.None) LiveTvDetailsUiState.Error(error) else state
    }
        .stateIn(viewModelScope, SharingStarted.Eagerly, LiveTvDetailsUiState.Initial)

    /**
     * emit is a suspending call, so each navigation target is sent from a coroutine in
     * viewModelScope.
     */
    private fun startPlayer(target: NavigationTarget.Mobile) {
        viewModelScope.launch {
            eventSourceFlow.emit(target)
        }
    }

    /**
     * collectLatest drops work on an older target when the helper emits a newer one, and null
     * targets are never forwarded.
     */
    override fun selectStation(stationItem: StationListItem.Station) {
        viewModelScope.launch {
            liveTvPlaybackHelper.playLiveTvStation(stationItem.liveTvStation)
                .collectLatest { target ->
                    if (target != null) eventSourceFlow.emit(target)
                }
        }
    }

    /**
     * This is a getter with no backing field, so liveTvState can read it in its initializer even
     * though it is declared later; the handler comes from the constructor.
     */
    val errorState: StateFlow<FullScreenErrorState>
        get() = fullScreenContentErrorHandler.state

    fun onCatchUpItemClicked(item: CatchUpItem) {
        // Only Vod catch-up items start playback; every other kind of item is ignored on click.
        when (item) {
            is CatchUpItem.Vod -> viewModelScope.launch {
                liveTvPlaybackHelper.playCatchUpItem(item).collectLatest { target ->
                    if (target != null) eventSourceFlow.emit(target)
                }
            }

            else -> {}
        }
    }

    /**
     * Unlike a click, this builds the target directly from the given PlayerConfig and sends it
     * without collecting a flow from the helper.
     */
    fun playCatchUpItem(item: CatchUpItem, playerConfig: PlayerConfig) {
        when (item) {
            is CatchUpItem.Vod -> startPlayer(
                liveTvPlaybackHelper.catchUpNavigationTarget(
                    item,
                    playerConfig,
                )
            )

            else -> {}
        }
    }

    fun playCurrentStation(playerConfig: PlayerConfig) {
        // This does nothing while the state is Initial or Error, or when no station is selected,
        // because the cast or the selected item is then null.
        val currentState = liveTvState.value as? LiveTvDetailsUiState.Data
        currentState?.selectedStationListItem?.let {
            startPlayer(liveTvPlaybackHelper.liveTvNavigationTarget(it.liveTvStation, playerConfig))
        }
    }

    /**
     * Once the handler's state is no longer None, liveTvState falls back to the base UI state.
     */
    fun reloadContent() {
        fullScreenContentErrorHandler.resetState()
    }

    /**
     * The base refresh runs first, then any shown error is cleared so the refreshed content can
     * appear.
     */
    override fun onRefresh() {
        super.onRefresh()
        reloadContent()
    }

    /**
     * This builds the same Error shape that liveTvState uses for handler errors, wrapped as a
     * Default state, so both paths show the same screen.
     */
    override fun createError(errorCode: ErrorCode): LiveTvDetailsUiState<FullScreenErrorState> {
        return LiveTvDetailsUiState.Error(FullScreenErrorState.Default(errorCode.code))
    }
}
