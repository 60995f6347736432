/*
 * Drives a live event detail screen. LiveEventDetailsData arrives through a refreshable flow, and
 * every derived stream is built from its successfully loaded values and started eagerly in
 * viewModelScope, so each runs from construction on. These streams are the timer tick, media-tier
 * access and play button state. The timer tick is one input to the play button state, so each tick
 * checks the button again against the stream window. Each user action launches a coroutine that
 * waits for the first loaded details and then sends a navigation target or an analytics event. The
 * top-level helpers map the data into the UI model and update access and timestamps on
 * recommendation teasers.
 */
package de.elletec.plus.ui.common.watch.liveevent.details

import de.elletec.plus.entities.common.Media
import de.elletec.plus.framework.utils.DeviceType
import de.elletec.plus.framework.utils.DeviceUtils.isTabletOrTvDevice
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventDetailsData
import de.elletec.plus.ui.common.utils.BroadcastState
import de.elletec.plus.ui.common.utils.LiveEventAgeRatingString
import de.elletec.plus.ui.common.utils.LiveEventHelper
import java.time.LocalDateTime
import java.time.ZonedDateTime
import kotlinx.coroutines.flow.firstOrNull
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.VideoPlayerParams
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.toLiveEventType
import de.elletec.plus.functionality.watch.common.entities.ErrorDialogParams
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetUseCase
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase
import de.elletec.plus.functionality.watch.liveevent.GetFeatureToggleForLiveEventDetailsPlayButtonUseCase
import de.elletec.plus.functionality.watch.liveevent.entities.EventDetails
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventType
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.Refreshable2
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.common.videoplayer.PlayerConfigParcel
import de.elletec.plus.ui.common.watch.liveevent.R
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.transformLatest
import kotlinx.coroutines.launch

/**
 * Asks whether the user may access this teaser's content type and tier and returns a copy with
 * hasAccessToMedia set. Only the first value of the access flow is taken, so later access changes
 * show up only on the next call.
 */
private suspend fun TeaserWidgetLiveEvent.addAccessToRecommendation(
    hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
): TeaserWidgetLiveEvent {

    // If the access flow completes without emitting anything, the teaser is treated as accessible.
    val hasAccessToMedia = Media(
        contentType = contentType,
        mediaTier = tier
    ).let { it ->
        hasAccessToMediaTierUseCase.observeAccess(it).firstOrNull()
    } ?: true

    return this.copy(hasAccessToMedia = hasAccessToMedia)
}

/**
 * Gathers the stream dates of every live event teaser so timers can fire for them too. A null
 * list, widgets of other types and teasers without stream dates add nothing. Example: one live
 * event teaser with two dates plus one other widget gives a list of two dates.
 */
fun List<TeaserWidget>?.collectLiveEventDates(): List<LocalDateTime> {
    if (this == null) return emptyList()
    val eventDateTimes = mutableListOf<LocalDateTime>()
    this.forEach { widget ->
        val date = (widget as? TeaserWidgetLiveEvent)?.streamDates?.localDateTimes ?: emptyList()
        // addAll keeps duplicates, so a date shared by several teasers appears once per teaser.
        eventDateTimes.addAll(date)
    }
    return eventDateTimes
}

/**
 * Turns loaded data into the UI model. Tablets and TV get the dedicated hero image and phones get
 * the plain landscape image as hero. An empty subCategory makes category show instead.
 */
fun LiveEventDetailsData.toLiveEventDetails(
    liveEventHelper: LiveEventHelper,
    deviceType: DeviceType,
) = LiveEventDetails(
    title = title,
    description = description,
    heroImageUrl = if (deviceType.isTabletOrTvDevice()) {
        heroImageUrl
    } else {
        plainLandscape
    },
    metaLogoUrl = metaLogoUrl,
    category = subCategory.ifEmpty { category },
    eventTime = liveEventHelper.createEventTimeStringForDisplay(
        startTime = streamStart,
        displayStartTime = displayStreamStart,
        endTime = streamEnd
    ),
    // The state is calculated from streamStart and streamEnd.
    state = BroadcastState.stateAtZoned(
        start = streamStart,
        end = streamEnd
    ),
    subTitles = subTitleTags,
    details = eventDetails,
    plainLandscapeUrl = plainLandscape,
    ageRating = LiveEventAgeRatingString(ageRating)
)

/**
 * Returns the list in the same order, with each live event teaser checked again for access and
 * stamped with the current time. Other widgets pass through untouched.
 */
suspend fun List<TeaserWidget>.updateRuntimeData(
    hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase
): List<TeaserWidget> {

    // The stamp is taken after the access lookup, so each teaser records the moment its own update
    // finished.
    fun TeaserWidgetLiveEvent.withCurrentTime() = copy(
        updateTimeStamp = ZonedDateTime.now()
    )

    return this.map {
        if (it is TeaserWidgetLiveEvent) {
            // Access is resolved first because it suspends; the timestamp copy is applied to the
            // result of that lookup.
            it.addAccessToRecommendation(hasAccessToMediaTierUseCase).withCurrentTime()
        } else {
            it
        }
    }
}

/**
 * Base ViewModel for displaying details for a live event.
 *
 * @param eventRrn the rrn of the event to show
 * @param deviceType the type of the device the app runs on.
 * @param liveEventDetailsDataFlow the [Flow] that contains the [LiveEventDetailsData]
 * @property navigationChannel the ui events emitted by this viewModel.
 */
public abstract class BaseLiveEventDetailsViewModel<T, U : NavigationTarget>(
    timerNotificationUseCase: TimerNotificationsUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    playButtonAlwaysEnabledUseCase: GetFeatureToggleForLiveEventDetailsPlayButtonUseCase,
    protected val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val playNavigationTargetUseCase: GetPlayNavigationTargetUseCase<U>,
    private val eventRrn: String,
    private val deviceType: DeviceType,
    private val selectWatchPlayerNavigationTargetUseCase: SelectWatchPlayerNavigationTargetUseCase,
    private val upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    private val playButtonStateFlowHelper: PlayButtonStateFlowHelper,
    private val liveEventDetailsDataFlow: Flow<LoadEvent<LiveEventDetailsData>>,
) : ViewModel(), OnTrackableTeaserEventListener {
    /**
     * Indicates the type of the live event.
     */
    protected lateinit var liveEventType: LiveEventType

    /**
     * holds the [Flow] that should be called, in case of refresh.
     */
    protected val refreshable: Refreshable2<LiveEventDetailsData> =
        createRefreshable { liveEventDetailsDataFlow }

    /**
     * Flow consisting of the liveEvent details.
     */
    private val liveEventDetails: Flow<LiveEventDetailsData> = refreshable.getFlow().mapNotNull { it.extractData() as LiveEventDetailsData? }

    /**
     * StateFlow containing the current time, updated for the timers of the event.
     */
    public val currentTime: StateFlow<LocalDateTime> = liveEventDetails
        .flatMapLatest { eventDetails ->
            val streamDates: List<LocalDateTime> =
                eventDetails.streamDates.localDateTimes +
                (eventDetails.teaserRow?.widgets?.collectLiveEventDates() ?: emptyList())
            // Timer ticks cover both the event's own stream dates and those of its recommendation
            // teasers. flatMapLatest drops the old timer observation whenever new details load.
            // Because this flow feeds playButtonState through combine, every tick works out the
            // button state again.
            timerNotificationUseCase.observeNotifications(streamDates)
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = LocalDateTime.now(),
        )

    /**
     * StateFlow containing access to the used mediatier.
     */
    protected val accessState: StateFlow<Boolean> = liveEventDetails
        .flatMapLatest { liveEventDetails ->
            hasAccessToMediaTierUseCase.observeAccess(
                Media(
                    contentType = liveEventDetails.contentType,
                    mediaTier = liveEventDetails.tier,
                ),
            )
        }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = false,
        )

    /**
     * State flow to observe the play button state.
     */
    protected val playButtonState: StateFlow<PlayButtonState> = combine(
        flow = liveEventDetails,
        flow2 = playButtonAlwaysEnabledUseCase.observePlayButtonToggle(),
        flow3 = currentTime,
    ) { contentDetails, playButtonToggle, _ ->
        PlayButtonStateData.create(
            streamStart = contentDetails.streamStart,
            streamEnd = contentDetails.streamEnd,
            playButtonAlwaysEnabled = playButtonToggle.isEnabled,
        )
    }
        .transformLatest { emit(playButtonStateFlowHelper.determinePlayButtonState(it, this)) }
        .stateIn(
            scope = viewModelScope,
            started = SharingStarted.Eagerly,
            initialValue = PlayButtonState.Hidden,
        )

    /**
     * NavigationChannel for navigation actions.
     */
    public val navigationChannel: NavigationChannel by lazyNavigationChannel()

    /**
     * Builds [AnalyticsEvent.PageView] based on the type of [EventDetails].
     */
    private fun buildPageView(eventDetails: EventDetails): AnalyticsEvent.PageView {
        // The tracked rrn comes from the constructor argument, not from the loaded details.
        val rrn = Rrn(eventRrn)
        // Any event type without its own branch is tracked as Other.
        val content = when (eventDetails) {
            is EventDetails.LiveEventConcertDetails -> WatchTrackableContent.Concert(rrn)
            is EventDetails.LiveEventFootballDetails -> WatchTrackableContent.Football(rrn)
            is EventDetails.LiveEventMotorsportDetails -> WatchTrackableContent.Motorsport(rrn)
            is EventDetails.LiveEventAmericanFootballDetails -> WatchTrackableContent.AmericanFootball(rrn)
            else -> WatchTrackableContent.Other(rrn)
        }
        // Only the page content varies by event type; the event is otherwise built the same way
        // for every kind.
        return AnalyticsEvent.PageView(
            page = content,
        )
    }

    /**
     * Logs the teasers click event.
     */
    override fun onTeaserClicked(teaser: TrackableTeaser) {
        // Forwards unchanged to the injected listener, letting this ViewModel stand in wherever an
        // OnTrackableTeaserEventListener is expected.
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    /**
     * Logs the teasers view event.
     */
    override fun onTeaserViewed(teaser: TrackableTeaser) {
        // Forwarded the same way as clicks.
        trackableTeaserEventListener.onTeaserViewed(teaser)
    }

    /**
     * Trigger a refresh of the data hold in the [refreshable].
     */
    public fun onRefresh() {
        // Every derived flow in this class reads from refreshable through liveEventDetails, so a
        // refresh reaches the timer, access and play button state alike.
        refreshable.refresh()
    }

    /**
     * Initiates playing the video after a pin code has been entered.
     * This method is called after the PIN code dialog confirms the entered PIN.
     *
     * @param playerConfig The [PlayerConfigParcel] for the video player,
     * determining the configuration settings for playback.
     */
    public fun onPinCodeOk(playerConfig: PlayerConfigParcel) {
        // Launched in viewModelScope, so the work is cancelled if the ViewModel is cleared before
        // the details arrive.
        viewModelScope.launch {
            // Suspends until the first successfully loaded details; if the flow ends without any,
            // nothing is sent.
            val liveEventDetails = liveEventDetails.firstOrNull() ?: return@launch

            // The PIN path sets the media type to live event directly, and a missing age rating is
            // passed to the player as 0.
            val videoPlayerParams = VideoPlayerParams(
                id = liveEventDetails.id,
                platform = PlayerConfigPlatformLocal.ANDROID,
                mediaType = MediaType.LIVE_EVENT,
                mediaTier = liveEventDetails.tier,
                cbcStreamType = CbcStreamType.LIVE_EVENT,
                playerConfig = playerConfig.toPlayerConfig(),
                playerMetaData = PlayerMetaData(
                    liveEventDetails.title,
                    liveEventDetails.subCategory,
                    liveEventDetails.ageRating ?: 0,
                    null,
                    0,
                    null,
                ),
                isOffline = false,
                ignoreRemoteMediaProgress = false,
            )

            // The target that selectWatchPlayerNavigationTargetUseCase picks for these params is
            // sent once on navigationChannel.
            navigationChannel.send(
                selectWatchPlayerNavigationTargetUseCase.selectTarget(
                    videoPlayerParams = videoPlayerParams,
                ),
            )
        }
    }

    /**
     * Called when the play button is clicked.
     */
    public fun onPlayButtonClicked() {
        viewModelScope.launch {
            // Same wait as in onPinCodeOk: without loaded details the click does nothing.
            val liveEventDetails = liveEventDetails.firstOrNull() ?: return@launch

            // Unlike the PIN path, the top-level media type comes from the content type of the
            // details, while the player params stay on live event. isTablet is true only on
            // tablets.
            val params = PlayNavigationTargetParameter(
                id = liveEventDetails.id,
                tier = liveEventDetails.tier,
                contentType = liveEventDetails.contentType,
                metaDataParams = MetaDataParams(
                    title = liveEventDetails.title,
                    format = liveEventDetails.subCategory,
                    ageRating = liveEventDetails.ageRating ?: 0,
                ),
                playerParams = PlayerParams(
                    mediaType = MediaType.LIVE_EVENT,
                    mediaTier = liveEventDetails.tier,
                    cbcStreamType = CbcStreamType.LIVE_EVENT,
                ),
                errorDialogParams = ErrorDialogParams(
                    titleResId = R.string.watch_error_play_title,
                    messageResId = R.string.watch_error_play_message,
                    buttonResId = R.string.watch_error_play_button,
                ),
                upsellPopupParamsLoggedOut = upsellDialogParamsHelperWatch.createStartVideoParams(),
                upsellPopupParamsLoggedIn = upsellDialogParamsHelperWatch.createUnlockVideoParams(),
                isTablet = deviceType == DeviceType.Tablet,
            )

            // collectLatest keeps this coroutine alive while the use case's flow emits, so every
            // later non-null target is sent as well and null emissions are skipped. Each click
            // starts its own collection.
            playNavigationTargetUseCase(params)
                .collectLatest { navigationTarget ->
                    if (navigationTarget != null) {
                        navigationChannel.send(navigationTarget)
                    }
                }
        }
    }

    /**
     * Tracks a page view for the current live event and stores its type.
     */
    public fun trackPageView() {
        viewModelScope.launch {
            val liveEventDetails = liveEventDetails.firstOrNull() ?: return@launch
            // Without eventDetails no page view is sent and liveEventType stays unset.
            liveEventDetails.eventDetails?.let { eventDetails ->
                val pageView = buildPageView(eventDetails)
                // liveEventType is first assigned here; a subclass that reads it before this runs
                // gets an UninitializedPropertyAccessException.
                liveEventType = pageView.toLiveEventType()
                trackAnalyticsEventUseCase(event = pageView)
            }
        }
    }
}
