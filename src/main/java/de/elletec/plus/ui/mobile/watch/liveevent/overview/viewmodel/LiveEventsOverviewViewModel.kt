/*
 * Loads the live events overview through a refreshable wrapper and folds its states into one UI
 * state flow. The refresh flow has three consumers: the uiState combine, a collector that reports
 * errors to the full-screen error handler or clears them, and a flatMapLatest that subscribes to
 * timer notifications for the dates of live event widgets. Each timer tick reruns the combine,
 * which gives every live event widget a fresh update timestamp. Because of that timestamp, states
 * built on a tick are not equal to earlier ones, so stateIn does not drop them. Tracking and error
 * handling are delegated to injected objects.
 */
package de.elletec.plus.ui.mobile.watch.liveevent.overview.viewmodel

import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.watch.liveevent.entities.LiveEventsOverviewData
import java.time.ZonedDateTime
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRowType
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.collectLocalDateTimes
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.WatchTrackableContent
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase
import de.elletec.plus.functionality.watch.liveevent.GetLiveEventsOverviewUseCase
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import javax.inject.Inject
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

// Sets the display time of every live event widget to now.
fun LiveEventsOverviewData.withUpdatedLiveEvents(): LiveEventsOverviewData {
    // Each widget gets its own now() call, so timestamps within one pass can differ slightly.
    fun TeaserWidgetLiveEvent.updateLiveEvent(): TeaserWidgetLiveEvent = copy(
        updateTimeStamp = ZonedDateTime.now(),
    )

    // Only TeaserWidgetLiveEvent entries are replaced; other widgets keep their instance and
    // position in the row.
    fun TeaserRow.updateWidgetsLiveEvent(): TeaserRow = copy(
        widgets = widgets.map { teaserWidget ->
            when (teaserWidget) {
                is TeaserWidgetLiveEvent -> teaserWidget.updateLiveEvent()
                else -> teaserWidget
            }
        },
    )

    // Every row is visited here, not just LIVE_EVENTS rows, so live event widgets in any row type
    // get the new timestamp.
    return copy(
        teaserRows = teaserRows.map { teaserRow ->
            teaserRow.updateWidgetsLiveEvent()
        },
    )
}

/**
 * The listener and error-handling interfaces are implemented by delegation to the injected
 * instances, so calls such as handleFullScreenContentError go straight to those objects.
 */
@HiltViewModel
class LiveEventsOverviewViewModel
    @Inject
    constructor(
        getLiveEventsOverViewUseCase: GetLiveEventsOverviewUseCase,
        timerNotificationsUseCase: TimerNotificationsUseCase,
        private val trackableTeaserEventListener: OnTrackableTeaserEventListener,
        private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
        private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    ) : ViewModel(),
        OnTrackableTeaserEventListener by trackableTeaserEventListener,
        FullScreenContentErrorHandling by fullScreenContentErrorHandler {
        // refresh() reruns this block, and getFlow() yields states that the code below reads
        // through isLoading, extractData and extractError.
        private val refreshable =
            createRefreshable2(this) {
                overviewData(getLiveEventsOverViewUseCase)
            }

        // States for which extractData gives null are dropped, so the timer chain waits for a
        // state that carries data.
        private val refreshData = refreshable.getFlow().mapNotNull { it.extractData() as LiveEventsOverviewData? }

        // Emits the current time whenever a live event timer of the loaded rows fires
        private val overviewData =
            refreshData
                .flatMapLatest { overview ->
                    val liveEvents =
                        overview.teaserRows
                            .filter { it.type == TeaserRowType.LIVE_EVENTS }
                            .flatMap { it.widgets }
                            .filterIsInstance<TeaserWidgetLiveEvent>()
                    // Only widgets from LIVE_EVENTS rows are scheduled; a new overview cancels the
                    // previous timer subscription through flatMapLatest.
                    val dates = liveEvents.collectLocalDateTimes()
                    // The notification value is ignored, since the tick only needs to rerun the
                    // combine; the initial now() in stateIn lets the combine emit before any timer
                    // fires.
                    timerNotificationsUseCase.observeNotifications(dates).map { ZonedDateTime.now() }
                }.stateIn(viewModelScope, SharingStarted.InViewModel, ZonedDateTime.now())

        val errorState
            get() = fullScreenContentErrorHandler.state

        // The tick value is unused. Data is re-extracted from each refresh state instead of coming
        // from refreshData, so a state without data gives null overviewData while loading and
        // error still update.
        val uiState =
            combine(refreshable.getFlow(), errorState, overviewData) { refreshState, error, _ ->
                LiveEventsOverviewUiState(
                    loading = refreshState.isLoading(),
                    error = error,
                    overviewData = (refreshState.extractData() as LiveEventsOverviewData?)?.withUpdatedLiveEvents(),
                )
            }.stateIn(viewModelScope, SharingStarted.InViewModel, LiveEventsOverviewUiState())

        val navigationChannel by lazyNavigationChannel()

        init {
            // Starts the error collector when the view model is created, whether or not uiState is
            // collected.
            observeErrorEvents()
        }

        private fun overviewData(getLiveEventsOverView: GetLiveEventsOverviewUseCase) =
            getLiveEventsOverView()

        private fun observeErrorEvents() {
            viewModelScope.launch {
                // Collects the refresh flow separately from uiState for as long as viewModelScope
                // lives.
                refreshable.getFlow().collect {
                    val error = it.extractError()
                    if (error != null) {
                        // Every refresh error is reported under the same error code, whatever its
                        // cause.
                        handleFullScreenContentError(
                            viewModelScope,
                            ErrorCode.W40120_LiveEventsOverviewGeneralError,
                            error,
                        )
                    } else {
                        // Any state without an error clears the current error, for example one
                        // produced after onRefresh.
                        dismissError()
                    }
                }
            }
        }

        fun onRefresh() {
            refreshable.refresh()
        }

        fun navigateToLiveEventDetails(teaser: TeaserWidget) {
            // Only the widget id is sent, whatever the widget type.
            navigationChannel.send(NavigationTarget.Mobile.LiveEvent.LiveEventDetails(teaser.id))
        }

        fun dismissError() {
            fullScreenContentErrorHandler.resetState()
        }

        fun trackPageView() {
            // Launched in viewModelScope, so each call sends one page view event without blocking
            // the caller.
            viewModelScope.launch {
                trackAnalyticsEventUseCase(
                    AnalyticsEvent.PageView(
                        page = WatchTrackableContent.LiveEventsOverview,
                    ),
                )
            }
        }
    }
