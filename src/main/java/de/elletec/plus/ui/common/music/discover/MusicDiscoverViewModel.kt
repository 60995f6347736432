/*
 * Builds the music Discover screen's UI state from the user's music permissions and the page
 * delegate's loading, error, teaser-row and connectivity flows, and sends analytics page views
 * while the screen is resumed. Page loading is handed to MusicDiscoverPageDelegateImpl,
 * authorization to the injected MusicAuthDelegate, and teaser events to the injected listener. As
 * a lifecycle observer it starts a tracking collection on each resume and cancels it on pause. The
 * same pause and resume calls gate the Discover tab reselection events. The nested Factory hands
 * the link and device flag to the assisted factory.
 */
package de.elletec.plus.ui.common.music.discover

import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.environment.Environment
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.settings.GetDarkModeSettingUseCase
import de.elletec.plus.functionality.music.GetMusicDiscoverPageUseCase
import de.elletec.plus.functionality.music.GetOwnedPlaylistsBatchUseCase
import de.elletec.plus.functionality.music.GetRecentlyPlayedUseCase
import de.elletec.plus.functionality.music.GetRecommendationsUseCase
import de.elletec.plus.functionality.music.GetSmartTrackPlaylistsUseCase
import de.elletec.plus.functionality.music.GetTuneMyMusicUseCase
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowMoodsTracksUseCase
import de.elletec.plus.functionality.music.mediaplayer.StartUserFlowTracksUseCase
import de.elletec.plus.functionality.music.usecase.flow.GetFlowMoodsUseCase
import de.elletec.plus.functionality.music.usecase.flow.GetRtlDeezerFlowConfigsUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentlyUsedMediaPlayerEngineUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartMusicRadioUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.teaser.entities.MusicPage
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.CategoryTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate
import de.elletec.plus.ui.common.music.delegate.discover.MusicDiscoverPageDelegate
import de.elletec.plus.ui.common.music.delegate.discover.MusicDiscoverPageDelegateImpl
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiState
import de.elletec.plus.ui.common.music.model.MusicDiscoverUiStateEvent
import de.elletec.plus.ui.common.music.model.aggregateToAuthorizedUiState
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * universalLink and isTvDevice come from the assisted factory and are given to the page delegate
 * at construction, so a ViewModel instance is bound to one link for its whole life.
 */
class MusicDiscoverViewModel @AssistedInject constructor(
    @Assisted val universalLink: String,
    @Assisted private val isTvDevice: Boolean,
    environment: Environment,
    getMusicDiscoverPageUseCase: GetMusicDiscoverPageUseCase,
    getRecommendationsUseCase: GetRecommendationsUseCase,
    getOwnedPlaylistsUseCase: GetOwnedPlaylistsBatchUseCase,
    getRecentlyPlayedUseCase: GetRecentlyPlayedUseCase,
    getSmartTrackPlaylistsUseCase: GetSmartTrackPlaylistsUseCase,
    getFlowMoodsUseCase: GetFlowMoodsUseCase,
    getRtlDeezerFlowConfigsUseCase: GetRtlDeezerFlowConfigsUseCase,
    startUserFlowTracksUseCase: StartUserFlowTracksUseCase,
    startUserFlowMoodsTracksUseCase: StartUserFlowMoodsTracksUseCase,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    getTuneMyMusicUseCase: GetTuneMyMusicUseCase,
    musicAuthDelegate: MusicAuthDelegate,
    getCurrentlyUsedMediaPlayerEngineUseCase: GetCurrentlyUsedMediaPlayerEngineUseCase,
    startMusicRadioUseCase: StartMusicRadioUseCase,
    bottomNavigationUtils: BottomNavigationUtils,
    sendErrorLogUseCase: SendErrorLogUseCase,
    getDarkModeSettingUseCase: GetDarkModeSettingUseCase,
) : ViewModel(),
    MusicDiscoverPageDelegate by MusicDiscoverPageDelegateImpl(
        universalLink,
        environment,
        getMusicDiscoverPageUseCase,
        getRecommendationsUseCase,
        getOwnedPlaylistsUseCase,
        getRecentlyPlayedUseCase,
        getSmartTrackPlaylistsUseCase,
        getFlowMoodsUseCase,
        getRtlDeezerFlowConfigsUseCase,
        startUserFlowTracksUseCase,
        startUserFlowMoodsTracksUseCase,
        musicAuthDelegate,
        getTuneMyMusicUseCase,
        startMusicRadioUseCase,
        isTvDevice,
        sendErrorLogUseCase,
        getDarkModeSettingUseCase,
    ), MusicAuthDelegate by musicAuthDelegate,
    OnTrackableTeaserEventListener by onTrackableTeaserEventListener,
    DefaultLifecycleObserver {
    // Constructor parameters used only in the delegation clauses are not properties, so the
    // listener is kept here for the explicit teaser overrides below.
    private val teaserEventListener = onTrackableTeaserEventListener

    // Kept as a property so trackPageView can send events after construction.
    private val analyticsUseCase = trackAnalyticsEventUseCase
    private val tuneMyMusicUseCase = getTuneMyMusicUseCase

    // Written only by onResume and onPause and read by the discoverTabSelected filter each time a
    // tab selection arrives, not when the flow is built.
    private var isResumed = false

    // Holds the current tracking collection; it is replaced on every resume so at most one
    // collector sends page views.
    private var trackingJob: Job? = null

    // distinctUntilChanged stops repeated identical connectivity values from producing another
    // combined state in uiState.
    val connectivityState = connectivityStateUseCase.observeConnectivityState().distinctUntilChanged()

    // True whenever any player engine other than NONE is in use; Eagerly starts collecting at
    // construction, and the value reads false until the first engine value arrives.
    private val playerActive = getCurrentlyUsedMediaPlayerEngineUseCase
        .getCurrentlyUsedMediaPlayerEngine()
        .map { it != PlayerEngine.NONE }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // The delegate's flows are set up before uiState below reads them: uiState starts eagerly, and
    // where the permissions are already known (a second music page) it reads them at once.
    // Collection is tied to viewModelScope and ends when the ViewModel is cleared.
    init {
        init(viewModelScope)
    }

    // flatMapLatest cancels the previous branch whenever permissions emit, so a loss of canView
    // stops the authorized combine. The state is Initial until permissions first emit. The cast
    // gives both branches the common Flow<MusicDiscoverUiState> type required by stateIn. Example:
    // canView true, then false, then true gives a loaded state, then DeezerUnauthorized, then a
    // fresh refresh.
    val uiState = permissions
        .flatMapLatest { musicPermissions ->
            if (!musicPermissions.canView) {
                // A single unauthorized value; no page refresh runs in this branch.
                flowOf(MusicDiscoverUiState.DeezerUnauthorized)
            } else {
                // Each subscription to this branch calls refreshMusicDiscoveryPageData through
                // onStart, so regaining canView reloads the page.
                combine(
                    isRefreshing,
                    errorRtl,
                    errorDeezer,
                    teaserRowsDiscover,
                    connectivityState,
                ) { isRefreshing, errorRtl, errorDeezer, rows, isConnected ->
                    MusicDiscoverUiStateEvent(
                        isRefreshing,
                        errorRtl,
                        errorDeezer,
                        rows,
                        isConnected,
                    )
                }.aggregateToAuthorizedUiState()
                    .onStart { refreshMusicDiscoveryPageData() }
            } as Flow<MusicDiscoverUiState>
        }.stateIn(viewModelScope, SharingStarted.Eagerly, MusicDiscoverUiState.Initial)

    // Emits when the Discover bottom navigation item is selected while this screen is resumed
    val discoverTabSelected: Flow<Unit> = bottomNavigationUtils.selectedFlow
        .filter { it == BottomNavigationUtils.Item.Discover }
        .filter { isResumed }
        .map { Unit }

    // Maps the page's tracking data to one trackable content and sends a PageView only when a
    // mapping exists. Null trackingData makes type null, which falls to the else branch, so a
    // non-specials page sends nothing.
    private fun trackPageView(trackingData: MusicPage.TrackingData?) {
        val type = trackingData?.type
        val contentId = trackingData?.contentId
        val customRri = trackingData?.customRri

        // Whether the page is a specials page comes from the universal link suffix, not from the
        // tracking type.
        val trackableContent: TrackableContent? = if (universalLink.endsWith("/specials")) {
            // A specials page is tracked only when both contentId and customRri are present; if
            // either is missing, no event is sent.
            if (contentId != null && customRri != null) {
                CategoryTrackableContent.Special(Rrn(contentId), customRri)
            } else {
                null
            }
        } else {
            when (type) {
                // A CHANNEL type with a null contentId yields null, and no event is sent.
                MusicPage.TrackingType.CHANNEL -> contentId?.let {
                    // The home channel id is tracked as the channel overview; any other channel id
                    // is wrapped in an Rrn as a specific channel.
                    if (it == "rrn:music:deezer:channel:home-channel") {
                        MusicTrackableContent.ChannelOverview
                    } else {
                        MusicTrackableContent.Channel(Rrn(it))
                    }
                }

                MusicPage.TrackingType.RADIO -> MusicTrackableContent.RadioOverview
                MusicPage.TrackingType.SUBEXPLOREPAGE -> MusicTrackableContent.SubExplore

                // These three types share the Explore page view.
                MusicPage.TrackingType.EXPLOREPAGE,
                MusicPage.TrackingType.EXTERNAL,
                MusicPage.TrackingType.UNKNOWN,
                -> MusicTrackableContent.Explore

                else -> null
            }
        }

        // Skips sending when no content could be determined, for example an unmatched type or
        // incomplete specials data.
        if (trackableContent != null) {
            analyticsUseCase(AnalyticsEvent.PageView(trackableContent))
        }
    }

    // Returns the launched Job so the lifecycle callbacks can cancel it. distinctUntilChanged
    // compares values only within one collection, so each resume starts comparing afresh.
    private fun observeTrackingData() = viewModelScope.launch {
        musicSpecialPagesTrackingData.distinctUntilChanged().collect {
            trackPageView(it)
        }
    }

    // This explicit override takes precedence over the interface delegation; both route to the
    // same listener.
    override fun onTeaserClicked(teaser: TrackableTeaser) {
        teaserEventListener.onTeaserClicked(teaser)
    }

    override fun onTeaserViewed(teaser: TrackableTeaser) {
        teaserEventListener.onTeaserViewed(teaser)
    }

    // isResumed is set before the new collection starts, and the old job is cancelled first so two
    // collectors never send duplicate page views.
    override fun onResume(owner: LifecycleOwner) {
        super.onResume(owner)
        isResumed = true
        trackingJob?.cancel()
        trackingJob = observeTrackingData()
    }

    override fun onCreate(owner: LifecycleOwner) {
        super.onCreate(owner)
    }

    // Clearing isResumed drops tab reselection events while the screen is paused; tracking stops
    // until the next resume.
    override fun onPause(owner: LifecycleOwner) {
        super.onPause(owner)
        // Must stay in step with onResume, because discoverTabSelected reads this flag when each
        // selection arrives.
        isResumed = false
        trackingJob?.cancel()
    }

    override fun onDestroy(owner: LifecycleOwner) {
        super.onDestroy(owner)
    }

    override fun onStart(owner: LifecycleOwner) {
        super.onStart(owner)
    }

    override fun onStop(owner: LifecycleOwner) {
        super.onStop(owner)
    }

    // Lets ViewModelProvider build the ViewModel with the assisted link and device flag.
    class Factory(
        private val assistedFactory: MusicDiscoverViewModelAssistedFactory,
        private val universalLink: String,
        private val isTvDevice: Boolean,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not checked, and the result is always a MusicDiscoverViewModel. The
         * unchecked cast to T only holds when callers request this class.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            @Suppress("UNCHECKED_CAST")
            return assistedFactory.create(universalLink, isTvDevice) as T
        }
    }
}
