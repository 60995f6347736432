/*
 * Shows the details page for a single live event. A refreshable fetch loads the event once for TV
 * or mobile, and every derived flow is built on its data: a timer tick, the user's access to the
 * event's tier, the play button state and the combined UI state, each shared through stateIn in
 * viewModelScope. The timer flow feeds both the play button and the UI state, so time-dependent
 * values are recomputed as viewing windows open or close. User actions wait for the first loaded
 * event where they need it, then send analytics or push a navigation target into
 * navigationChannel.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.Media
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.liveevents.LiveEventImageSizesPx
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.LiveEventDetailsTrackingPageType
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.common.entities.ErrorDialogParams
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetTvUseCase
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase
import de.elletec.plus.functionality.watch.liveevent.GetFeatureToggleForLiveEventDetailsPlayButtonUseCase
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventDetailsUseCase
import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.dataOrNull
import de.elletec.plus.ui.common.general.loading.refresh.errorOrNull
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.refreshable
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.common.utils.LiveEventHelper
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.common.watch.liveevent.R
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.SharingStarted.Companion.WhileSubscribed
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

@OptIn(ExperimentalCoroutinesApi::class)
class LiveEventDetailsViewModel @AssistedInject constructor(
    getLiveEventDetailsUseCase: GetLiveEventDetailsUseCase,
    timerNotificationUseCase: TimerNotificationsUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    playButtonAlwaysEnabledUseCase: GetFeatureToggleForLiveEventDetailsPlayButtonUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val playNavigationTargetUseCase: GetPlayNavigationTargetMobileUseCase,
    private val playNavigationTargetTvUseCase: GetPlayNavigationTargetTvUseCase,
    @Assisted private val eventId: String,
    @Assisted liveEventImageSizesPx: LiveEventImageSizesPx,
    @Assisted private val deviceType: DeviceType,
    private val liveEventHelper: LiveEventHelper,
    private val selectWatchPlayerNavigationTargetUseCase: SelectWatchPlayerNavigationTargetUseCase,
    private val upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    @Assisted private val playButtonStateFlowHelper: PlayButtonStateFlowHelper,
    private val sendErrorLogUseCase: SendErrorLogUseCase
) : ViewModel(), OnTrackableTeaserEventListener {
    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    /**
     * Written by trackPageView from the page view it builds, and null until the first successful
     * trackPageView.
     */
    private var currentPageType: LiveEventDetailsTrackingPageType? = null

    /**
     * Chooses the TV or mobile variant of the use case by deviceType for every fetch, including
     * each fetch that onRefresh starts. Both variants get the same eventId and image sizes.
     */
    private val liveEventDetailsRefreshable =
        refreshable(
            fetch = {
                when (deviceType) {
                    is DeviceType.Tv -> getLiveEventDetailsUseCase.forTv(
                        eventId,
                        liveEventImageSizesPx
                    )

                    else -> getLiveEventDetailsUseCase.forMobile(eventId, liveEventImageSizesPx)
                }
            }
        )

    /**
     * Keeps only states that carry data, so loading and error states never reach the flows and
     * actions below. After a refresh, the last loaded event is kept until a new one arrives.
     */
    private val liveEventDataFlow =
        liveEventDetailsRefreshable.dataFlow.mapNotNull { it.dataOrNull() }

    // this flow is needed to utilize the timer notification of the use case
    private val currentTime: StateFlow<LocalDateTime> =
        liveEventDataFlow.flatMapLatest { eventData ->
            val viewingHours = eventData.viewingHours
            // A null related row, or null widgets, gives an empty list, so the timer then watches
            // only the event's own viewing hours.
            val teaserViewingHours =
                eventData.relatedTeaserRow?.widgets
                    ?.let { collectStreamDates(it) }
                    .orEmpty()
            // flatMapLatest drops the timer for the previous event data whenever new data arrives.
            // The timestamps are never read downstream: their only role is to make the combines
            // below run again at each notified moment.
            timerNotificationUseCase(viewingHours + teaserViewingHours)
        }.stateIn(viewModelScope, WhileSubscribed(), LocalDateTime.now())

    /**
     * Starts as false, so until the access check emits, the UI state reports that the user has no
     * access. A new event load replaces the access check for the old one.
     */
    private val hasAccess = liveEventDataFlow
        .flatMapLatest { liveEvent ->
            hasAccessToMediaTierUseCase(
                media = Media(
                    contentType = liveEvent.contentType,
                    mediaTier = liveEvent.mediaTier
                )
            )
        }
        .stateIn(viewModelScope, WhileSubscribed(), false)

    /**
     * The third input is ignored, and it only forces PlayButtonStateData.create to run again on
     * each timer tick, which is why a button can change state without any new data.
     * transformLatest cancels an unfinished helper call when newer data comes in. The helper also
     * receives the collector, so it can use the current downstream while computing the state. The
     * flow stays Hidden until the first event and toggle values are both present.
     */
    private val playButtonStateFlow = combine(
        liveEventDataFlow,
        playButtonAlwaysEnabledUseCase(),
        currentTime,
    ) { liveEvent, featureToggle, _ ->
        PlayButtonStateData.create(
            liveEventDate = liveEvent.liveEventDate,
            streamDates = liveEvent.streamDates,
            playButtonConstantRepresentation = featureToggle.isEnabled
        )
    }
        .transformLatest { playButtonData ->
            emit(playButtonStateFlowHelper.getPlayButtonState(playButtonData, this))
        }
        .stateIn(viewModelScope, WhileSubscribed(), PlayButtonState.Hidden)

    /**
     * Reads the raw refreshable states, not liveEventDataFlow, so that loading and errors can be
     * shown. The timer input is again ignored, and it is there so that teaser runtime data is
     * rebuilt on each tick.
     */
    val uiState: StateFlow<LiveEventDetailsUiState> =
        combine(
            liveEventDetailsRefreshable.dataFlow,
            hasAccess,
            currentTime,
        ) { refreshableData, hasAccess, _ ->
            val error = refreshableData.errorOrNull()?.toLiveEventDetailsError()
            val data = refreshableData.dataOrNull()

            // The order of these branches matters: loading wins over a stale error or stale data,
            // and an error wins over data. For example, a refresh that fails while old data is
            // present ends up in the Error branch, not in Data.
            when {
                refreshableData.isLoading() -> {
                    LiveEventDetailsUiState.Loading
                }

                error != null -> {
                    // Runs each time this combine recomputes while the error is present, so a tick
                    // from currentTime or a change in hasAccess sends the log again.
                    sendErrorLogUseCase(
                        errorCode = ErrorCode.W40150_LiveEventDetailsLoadingError,
                    )
                    LiveEventDetailsUiState.Error(error)
                }

                // Reached only when the state is neither loading nor an error and still holds no
                // data, which is reported as Unknown.
                data == null -> LiveEventDetailsUiState.Error(
                    LiveEventDetailsError.Unknown
                )

                else -> {
                    val liveEventDetails = createLiveEventDetails(data, liveEventHelper, deviceType)
                    val relatedTeaserRow = data.relatedTeaserRow

                    if (relatedTeaserRow == null) {
                        // Passes the play button StateFlow itself, not a snapshot, so the screen
                        // collects button changes apart from the rest of the state.
                        LiveEventDetailsUiState.Data(
                            liveEventDetails = liveEventDetails,
                            relatedTeaserRow = null,
                            playButtonState = playButtonStateFlow,
                            userHasAccess = hasAccess
                        )
                    } else {
                        // Only the widgets list is replaced. A null widget list turns into an
                        // empty list at this point.
                        LiveEventDetailsUiState.Data(
                            liveEventDetails = liveEventDetails,
                            relatedTeaserRow = relatedTeaserRow.copy(
                                widgets = updateRuntimeData(relatedTeaserRow.widgets.orEmpty())
                            ),
                            playButtonState = playButtonStateFlow,
                            userHasAccess = hasAccess
                        )
                    }
                }
            }
        }
            .stateIn(
                scope = viewModelScope,
                started = WhileSubscribed(),
                initialValue = LiveEventDetailsUiState.Loading
            )

    /**
     * Suspends until the access flow gives its first value. If that flow completes without
     * emitting, the widget is marked as accessible.
     */
    private suspend fun TeaserWidgetLiveEvent.addAccessToRecommendation(): TeaserWidgetLiveEvent {
        return copy(
            hasAccess = hasAccessToMediaTierUseCase(
                media = Media(
                    contentType = this.contentType,
                    mediaTier = this.mediaTier
                )
            ).firstOrNull() ?: true
        )
    }

    /**
     * Matches the subtypes that toPageView creates, so a page view built there always maps back to
     * the type it came from. The cast assumes watchableItem is a WatchTrackableContent.
     */
    private fun toTrackingPageType(view: AnalyticsEvent.PageView) =
        when (view.watchableItem as WatchTrackableContent) {
            is WatchTrackableContent.Football -> LiveEventDetailsTrackingPageType.FOOTBALL
            is WatchTrackableContent.AmericanFootball -> LiveEventDetailsTrackingPageType.AMERICAN_FOOTBALL
            is WatchTrackableContent.Motorsport -> LiveEventDetailsTrackingPageType.MOTORSPORT
            is WatchTrackableContent.Concert -> LiveEventDetailsTrackingPageType.CONCERT
            else -> LiveEventDetailsTrackingPageType.OTHER
        }

    /**
     * Every branch wraps the same eventId in an Rrn, and only the content subtype differs. Any
     * details type not listed here is tracked as Other.
     */
    private fun toPageView(eventDetails: EventDetails) = when (eventDetails) {
        is EventDetails.LiveEventFootballDetails -> AnalyticsEvent.PageView(
            watchableItem = WatchTrackableContent.Football(Rrn(eventId))
        )

        is EventDetails.LiveEventAmericanFootballDetails -> AnalyticsEvent.PageView(
            watchableItem = WatchTrackableContent.AmericanFootball(Rrn(eventId))
        )

        is EventDetails.LiveEventMotorsportDetails -> AnalyticsEvent.PageView(
            watchableItem = WatchTrackableContent.Motorsport(Rrn(eventId))
        )

        is EventDetails.LiveEventConcertDetails -> AnalyticsEvent.PageView(
            watchableItem = WatchTrackableContent.Concert(Rrn(eventId))
        )

        else -> AnalyticsEvent.PageView(
            watchableItem = WatchTrackableContent.Other(Rrn(eventId))
        )
    }

    /**
     * Works through the widgets one after another, in order. Each live-event widget waits for its
     * own access check before the next one is handled, and all other widget types pass through
     * unchanged.
     */
    private suspend fun updateRuntimeData(data: List<TeaserWidget>): List<TeaserWidget> =
        data.map { teaserWidget ->
            when (teaserWidget) {
                is TeaserWidgetLiveEvent -> teaserWidget.addAccessToRecommendation().withCurrentTime()
                else -> teaserWidget
            }
        }

    /**
     * Stamps the widget with the current time. Because updateRuntimeData runs again on each timer
     * tick, this value moves forward with every tick.
     */
    private fun TeaserWidgetLiveEvent.withCurrentTime() =
        copy(computedShortClickableCurrentTime = ZonedDateTime.now())

    fun trackPageView() {
        viewModelScope.launch {
            // Waits for the first loaded event, which can come from a later refresh. If the
            // collection ends without any data, nothing is tracked.
            liveEventDataFlow.firstOrNull()?.let {
                // Events without eventDetails send no page view, and they leave currentPageType
                // unchanged.
                it.eventDetails?.let { eventDetails ->
                    toPageView(eventDetails).let { pageView ->
                        currentPageType = toTrackingPageType(pageView)
                        trackAnalyticsEventUseCase(pageView)
                    }
                }
            }
        }
    }

    override fun onTrackableTeaserView(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTrackableTeaserView(teaser)
    }

    override fun onTrackableTeaserClick(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTrackableTeaserClick(teaser)
    }

    fun onPlayButtonClicked(navigationTarget: LiveEventDetailsNavigationTarget) {
        viewModelScope.launch {
            // Nothing happens if no event data ever loads. A click before the first load waits for
            // that load.
            val liveEventData = liveEventDataFlow.firstOrNull() ?: return@launch
            // A missing duration is sent as 0 seconds. Only the TABLET target turns on the toast,
            // while PHONE and TV share the other values.
            val playNavigationTargetParameters = PlayNavigationTargetParameter(
                id = liveEventData.id,
                mediaTier = liveEventData.mediaTier,
                contentType = liveEventData.contentType,
                metaDataParams = MetaDataParams(
                    title = liveEventData.title,
                    durationInSeconds = liveEventData.duration ?: 0
                ),
                playerParams = PlayerParams(
                    mediaType = MediaType.LIVE_EVENT,
                    mediaTier = liveEventData.mediaTier,
                    cbcStreamType = CbcStreamType.LIVE_EVENT
                ),
                errorDialogParams = ErrorDialogParams(
                    R.string.watch_error_play_title,
                    R.string.watch_error_play_message,
                    R.string.watch_error_play_button
                ),
                upsellPopup = upsellDialogParamsHelperWatch.upsellPopupParams(),
                upsellSecondPopup = upsellDialogParamsHelperWatch.upsellSecondPopupParams(),
                showToast = navigationTarget == LiveEventDetailsNavigationTarget.TABLET
            )
            // collectLatest keeps this coroutine collecting for as long as the use case flow stays
            // open, so each non-null target it emits causes a navigation. Null emissions are
            // skipped, and any target not listed ends the coroutine without doing anything.
            when (navigationTarget) {
                LiveEventDetailsNavigationTarget.PHONE,
                LiveEventDetailsNavigationTarget.TABLET ->
                    playNavigationTargetUseCase(playNavigationTargetParameters).collectLatest {
                        navigationChannel.navigate(it ?: return@collectLatest)
                    }
                LiveEventDetailsNavigationTarget.TV ->
                    playNavigationTargetTvUseCase(playNavigationTargetParameters).collectLatest {
                        navigationChannel.navigate(it ?: return@collectLatest)
                    }
                else -> return@launch
            }
        }
    }

    /**
     * Starts playback directly after the PIN check. The same event data as for the play button is
     * used, with the player configuration that was passed in.
     */
    fun onPinCodeOk(playerConfig: PlayerConfigParcel) {
        viewModelScope.launch {
            val liveEventData = liveEventDataFlow.firstOrNull() ?: return@launch
            // The local platform is fixed to ANDROID, offline and trailer are both off, the title
            // is the only metadata taken from the event, and a missing duration becomes 0.
            val videoPlayerParams = VideoPlayerParams(
                id = liveEventData.id,
                platformLocal = PlayerConfigPlatformLocal.ANDROID,
                mediaType = MediaType.LIVE_EVENT,
                mediaTier = liveEventData.mediaTier,
                cbcStreamType = CbcStreamType.LIVE_EVENT,
                playerConfig = playerConfig.toPlayerConfig(),
                metaData = PlayerMetaData(
                    title = liveEventData.title,
                    imageUrl = null,
                    durationInSeconds = liveEventData.duration ?: 0,
                    headlineFilter = null,
                    number = 0,
                    subtitle = null
                ),
                isOffline = false,
                isTrailer = false
            )
            // Any player target this use case returns is navigated to, with no check for null.
            selectWatchPlayerNavigationTargetUseCase(videoPlayerParams).let { navigationTarget ->
                navigationChannel.navigate(navigationTarget)
            }
        }
    }

    /**
     * Runs at once, without waiting for event data, and opens the details page of the clicked
     * teaser by its id.
     */
    fun onTeaserClicked(
        teaser: TeaserWidget,
        navigationTarget: LiveEventDetailsNavigationTarget
    ) {
        // PHONE and TABLET both use the mobile route. TV uses the TV route.
        when (navigationTarget) {
            LiveEventDetailsNavigationTarget.PHONE,
            LiveEventDetailsNavigationTarget.TABLET -> navigationChannel.navigate(
                NavigationTarget.Mobile.LiveEvent.LiveEventDetails(showId = teaser.id)
            )

            LiveEventDetailsNavigationTarget.TV -> navigationChannel.navigate(
                NavigationTarget.Tv.LiveEvent.LiveEventDetails(showId = teaser.id)
            )

            else -> {
                // do nothing for other navigation targets
            }
        }
    }

    /**
     * Starts a new fetch, and the data flow then drives uiState back through Loading.
     */
    fun onRefresh() {
        liveEventDetailsRefreshable.refresh()
    }

    /**
     * Holds the four per-screen values that Dagger cannot inject and passes them to the assisted
     * factory in constructor order.
     */
    class Factory(
        private val assistedFactory: LiveEventDetailsViewModelAssistedFactory,
        private val eventId: String,
        private val liveEventImageSizesPx: LiveEventImageSizesPx,
        private val deviceType: DeviceType,
        private val playButtonStateFlowHelper: PlayButtonStateFlowHelper
    ) : ViewModelProvider.Factory {
        /**
         * Always returns the ViewModel built by the assisted factory, whatever modelClass asks
         * for, which is why the unchecked cast is suppressed.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(eventId, liveEventImageSizesPx, deviceType, playButtonStateFlowHelper) as T
        }
    }
}
