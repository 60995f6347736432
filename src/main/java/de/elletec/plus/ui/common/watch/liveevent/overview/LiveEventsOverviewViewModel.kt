/*
 * Builds the state of a live events overview screen from a refreshable load and rebuilds it
 * whenever a timer for one of the loaded events' stream dates fires. Loaded data feeds a flow of
 * timer ticks, and combine joins each loading state with the latest tick into a
 * LiveEventsOverviewUiState, sending an error code when that state holds an error. Teaser clicks
 * and impressions go straight to the injected listener. The screen calls the navigation, page view
 * and refresh methods, and a refresh restarts the timers through flatMapLatest.
 */
package de.elletec.plus.ui.common.watch.liveevent.overview

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.liveEventStreamDates
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventsOverviewUseCase
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.getData
import de.elletec.plus.ui.common.general.loading.refresh.getError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import java.time.ZonedDateTime
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

@HiltViewModel
class LiveEventsOverviewViewModel @Inject constructor(
    getLiveEventsOverViewUseCase: GetLiveEventsOverviewUseCase,
    timerNotificationsUseCase: TimerNotificationsUseCase,
    private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase
) : ViewModel(), OnTrackableTeaserEventListener {

    /**
     * The use case runs inside the refreshable, so onRefresh can run it again without building a
     * new flow.
     */
    private val liveEventsOverviewRefreshable = createRefreshable2 {
        getLiveEventsOverViewUseCase.execute()
    }
    /**
     * mapNotNull drops every loading state that has no data, so the timer flow below restarts only
     * when loaded data arrives.
     */
    private val liveEventsOverviewData =
        liveEventsOverviewRefreshable.loadingState().mapNotNull { it.getData() }

    // Emits the current time whenever a timer for one of the live event stream dates fires
    private val liveEventUpdateEvent = liveEventsOverviewData.flatMapLatest { overviewData ->
        val liveEventTeasers = overviewData.rows.filter { row ->
            row.type == TeaserRowType.LIVE_EVENTS
        }.flatMap { rows ->
            rows.widgets.filterIsInstance<TeaserWidgetLiveEvent>()
        }
        // Only TeaserWidgetLiveEvent widgets in LIVE_EVENTS rows add stream dates; live event
        // widgets in other row types start no timer.
        val liveEventStreamDates = liveEventTeasers.liveEventStreamDates()

        // The tick's own value is swapped for the current time, and flatMapLatest cancels the
        // timers of the previous data once new data loads.
        timerNotificationsUseCase.execute(liveEventStreamDates).map {
            ZonedDateTime.now()
        }
    }.stateIn(viewModelScope, SharingStarted.InViewModel, ZonedDateTime.now())

    /**
     * Because liveEventUpdateEvent starts with ZonedDateTime.now(), combine can emit as soon as
     * the first loading state arrives instead of waiting for a timer; after that, each tick
     * rebuilds the state from the latest loading state, and the tick value itself is ignored.
     */
    val uiState = combine(
        liveEventsOverviewRefreshable.loadingState(),
        liveEventUpdateEvent
    ) { loadingState, _ ->
        LiveEventsOverviewUiState(
            isLoading = loadingState.isLoading(),
            error = loadingState.getError().mapToOverviewError(),
            overviewData = loadingState.getData()?.let {
                // This runs on every combined emission, so each timer tick passes the same loaded
                // data through refreshLiveEvents again.
                refreshLiveEvents(it)
            }
        )
    }.onEach { uiState ->
        if (uiState.error != null) {
            // This runs on each emitted state with an error, including states rebuilt by a timer
            // tick.
            sendErrorLogUseCase.execute(ErrorCode.W40120_LiveEventsOverviewGeneralError)
        }
    }.stateIn(viewModelScope, SharingStarted.InViewModel, LiveEventsOverviewUiState())

    private val navigationChannelLazy = lazyNavigationChannel()
    val navigationChannel: NavigationChannel get() = navigationChannelLazy.value

    override fun onTeaserClicked(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserImpression(teaser: TrackableTeaser) {
        trackableTeaserEventListener.onTeaserImpression(teaser)
    }

    /**
     * Both platforms open the details of the same teaser.id, and only the navigation target type
     * differs.
     */
    fun navigateToLiveEventDetails(
        teaser: TeaserWidget,
        navigationTarget: LiveEventsOverviewNavigationTarget
    ) {
        when (navigationTarget) {
            LiveEventsOverviewNavigationTarget.MOBILE ->
                navigationChannel.navigate(
                    NavigationTarget.Mobile.LiveEvent.LiveEventDetails(
                        teaser.id
                    )
                )
            LiveEventsOverviewNavigationTarget.TV ->
                navigationChannel.navigate(
                    NavigationTarget.Tv.LiveEvent.LiveEventDetails(
                        teaser.id
                    )
                )
        }
    }

    /**
     * The event is sent from viewModelScope, so it ends with the ViewModel's scope.
     */
    fun trackPageView() {
        viewModelScope.launch {
            trackAnalyticsEventUseCase.track(AnalyticsEvent.PageView(WatchTrackableContent.LiveEventsOverview))
        }
    }

    /**
     * The new load passes through liveEventsOverviewData, which replaces the running timers with
     * ones for the new stream dates.
     */
    fun onRefresh() {
        liveEventsOverviewRefreshable.refresh()
    }
}
