/*
 * Builds the live event details screen state and turns clicks into navigation targets. The details
 * flow is created for the resolved event id and image sizes in the constructor call to the base.
 * uiState combines that refresh flow with access, the clock and a separate recommendations flow
 * into Data, Loading or Error. An init collector watches the same refresh flow and keeps the
 * full-screen error handler in step, so an Error state carries the handler's current error. The
 * nested Factory lets ViewModelProvider create the class with its runtime arguments.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.details.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.toNavigationTarget
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase
import de.elletec.plus.functionality.watch.liveevent.GetFeatureToggleForLiveEventDetailsPlayButtonUseCase
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventDetailsUseCase
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.functionality.watch.watchvod.GetVideoRecommendationsUseCase
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.common.utils.LiveEventHelper
import de.elletec.plus.ui.common.watch.liveevent.details.BaseLiveEventDetailsViewModel
import de.elletec.plus.ui.common.watch.liveevent.details.PlayButtonStateFlowHelper
import de.elletec.plus.ui.common.watch.liveevent.details.toLiveEventDetails
import de.elletec.plus.ui.common.watch.liveevent.details.updateRuntimeData
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.teaser.TeaserData
import de.elletec.plus.ui.mobile.common.teaser.toWatchTeaser
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Mobile view model of the live event details (job C4). Written from its factory, its assisted
 * factory, the fragment and the screen; the first commit lacks its source. Loading, timers, access,
 * play button and tracking are the base's; this class builds the screen state, with the event's
 * related live events and its watch recommendations, and shows the full-screen error of a failed load.
 */
@OptIn(ExperimentalCoroutinesApi::class)
class LiveEventDetailsViewModel @AssistedInject constructor(
    @Assisted maxImageSizesPx: LiveEventImageSizesPx,
    @Assisted private val deviceType: DeviceType,
    @Assisted private val eventRrn: String,
    @Assisted playButtonStateFlowHelper: PlayButtonStateFlowHelper,
    getLiveEventDetailsUseCase: GetLiveEventDetailsUseCase,
    hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val liveEventHelper: LiveEventHelper,
    featureToggleUseCase: GetFeatureToggleForLiveEventDetailsPlayButtonUseCase,
    playNavigationTargetUseCase: GetPlayNavigationTargetMobileUseCase,
    selectPlayerNavigationTargetUseCase: SelectWatchPlayerNavigationTargetUseCase,
    timerNotificationsUseCase: TimerNotificationsUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    upsellDialogParamsHelper: UpsellDialogParamsHelperWatch,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    videoRecommendationsUseCase: GetVideoRecommendationsUseCase,
) : BaseLiveEventDetailsViewModel<LiveEventDetailsUiState, NavigationTarget.Mobile>(
    timerNotificationsUseCase,
    trackableTeaserEventListener,
    featureToggleUseCase,
    hasAccessToMediaTierUseCase,
    trackAnalyticsEventUseCase,
    playNavigationTargetUseCase,
    eventRrn,
    deviceType,
    selectPlayerNavigationTargetUseCase,
    upsellDialogParamsHelper,
    playButtonStateFlowHelper,
    getLiveEventDetailsUseCase.getDetails(eventRrn, maxImageSizesPx),
), FullScreenContentErrorHandling by fullScreenContentErrorHandler {

    // The watch recommendations of the event; none while they load or when their load fails.
    private val recommendations = videoRecommendationsUseCase(eventRrn).map { event ->
        event.dataOrNull?.let { data ->
            LiveEventVideoRecommendations(
                rowId = data.id,
                recommendations = data.recommendations.mapNotNull { it.toWatchTeaser(isMultipurpose = true) },
            )
        }
    }

    /**
     * Rebuilt on every timer tick of the base (currentTime), so the live state and the related
     * events' labels follow the clock.
     */
    val uiState: StateFlow<LiveEventDetailsUiState> =
        combine(refreshable.getFlow(), accessState, currentTime, recommendations) { refreshState, hasAccess, _, videoRecommendations ->
            val data = refreshState.extractData() as LiveEventDetailsData?
            when {
                // Order matters: data wins whenever the refresh state carries it, even during a
                // reload or after a failure. Loading is chosen only when there is no data, and
                // Error only when neither applies.
                data != null -> LiveEventDetailsUiState.Data(
                    eventData = data.toLiveEventDetails(liveEventHelper, deviceType),
                    teaser = data.teaserRow?.let { row ->
                        row.copy(widgets = row.widgets.updateRuntimeData(hasAccessToMediaTierUseCase))
                    },
                    playButtonState = playButtonState,
                    hasAccessToMedia = hasAccess,
                    liveEventVideoRecommendations = videoRecommendations,
                )
                // Error reads the handler's state when this combine runs. The handler state is not
                // one of the combined inputs, so a later change to it shows only when one of the
                // four inputs emits again, for example the next clock tick.
                refreshState.isLoading() -> LiveEventDetailsUiState.Loading
                else -> LiveEventDetailsUiState.Error(fullScreenContentErrorHandler.state.value)
            }
        }.stateIn(viewModelScope, SharingStarted.InViewModel, LiveEventDetailsUiState.Loading)

    // Initializers run in declaration order, so this runs after uiState is set up. This second
    // collector of the refresh flow drives the error handler whether or not anyone observes
    // uiState.
    init {
        viewModelScope.launch {
            refreshable.getFlow().collect { state ->
                val error = state.extractError()
                // Each state carrying an error is passed to the handler with the live event
                // details loading error code.
                if (error != null) {
                    handleFullScreenContentError(viewModelScope, ErrorCode.W40150_LiveEventDetailsLoadingError, error)
                } else {
                    // Any state without an error, loading included, clears the previous error, so
                    // a later Error branch does not show a stale one.
                    fullScreenContentErrorHandler.resetState()
                }
            }
        }
    }

    /** A related live event opens its own details page. */
    fun onTeaserClicked(teaser: TeaserWidget) {
        // send suspends until the channel takes the target, so it is launched in viewModelScope;
        // the teaser's id is used as the event id of the new details page.
        viewModelScope.launch {
            navigationChannel.send(NavigationTarget.Mobile.LiveEvent.LiveEventDetails(teaser.id))
        }
    }

    /** A recommendation opens the target its teaser carries. */
    fun onRecommendationClicked(teaser: TeaserData) {
        viewModelScope.launch {
            // A teaser without a link, or with a link that maps to no target, sends nothing.
            teaser.navigationLink?.toNavigationTarget()?.let { navigationChannel.send(it) }
        }
    }

    /**
     * Carries the assisted arguments so the view model can be created through ViewModelProvider.
     */
    class Factory(
        private val assistedFactory: LiveEventDetailsViewModelAssistedFactory,
        private val liveEventId: String,
        private val liveEventImageSizesPx: LiveEventImageSizesPx,
        private val deviceType: DeviceType,
        private val playButtonStateFlowHelper: PlayButtonStateFlowHelper,
    ) : ViewModelProvider.Factory {
        /**
         * create ignores modelClass and casts whatever the assisted factory returns, so this
         * factory serves only LiveEventDetailsViewModel; the suppression covers that cast.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T =
            assistedFactory.create(liveEventId, liveEventImageSizesPx, deviceType, playButtonStateFlowHelper) as T
    }
}
