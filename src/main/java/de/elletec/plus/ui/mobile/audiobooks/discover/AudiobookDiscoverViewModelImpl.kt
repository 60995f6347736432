/*
 * Drives the discover screen by combining a paged feed, two feature toggles, profile permissions,
 * a pending navigation command and the full-screen error state through toState into one StateFlow
 * that starts as Initial. Paging runs through visibleRowCount: loadMore raises it by 5, refresh
 * resets it to 0, and each new value restarts the feed request. Profile and connectivity changes
 * call refresh. A second collector of the feed turns load errors into the error state, which then
 * feeds back into the combined state.
 */
package de.elletec.plus.ui.mobile.audiobooks.discover

import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.audiobooks.entities.AudiobookResponse
import de.elletec.plus.functionality.audiobooks.entities.AudiobooksFeed
import de.elletec.plus.functionality.audiobooks.mediaplayer.StartAudiobookUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggle
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.mediapermissions.AudiobooksProfilePermissions
import de.elletec.plus.functionality.shared.mediapermissions.GetAudiobooksProfilePermissionsUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AudiobookTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.interactor.usecases.audiobooks.GetAudiobooksDiscoverFeedUseCase
import de.elletec.plus.ui.common.extensions.combineStates
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.extractData
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.mobile.audiobooks.discover.AudiobookDiscoverViewModel.NavigationCommand
import de.elletec.plus.ui.mobile.audiobooks.common.GetAudiobookPlayabilityUseCase
import de.elletec.plus.ui.mobile.audiobooks.common.compose.SaveableComposePropertyDelegates
import de.elletec.plus.ui.mobile.audiobooks.mapper.toDiscoverErrorCode
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import javax.inject.Inject
import kotlinx.collections.immutable.toImmutableList
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Teaser event listening and full-screen error handling are delegated to the injected listener and
 * errorHandler, except where members are overridden below.
 */
@HiltViewModel
internal class AudiobookDiscoverViewModelImpl @Inject constructor(
    getAudiobooksDiscoverFeedUseCase: GetAudiobooksDiscoverFeedUseCase,
    private val trackableTeaserListener: OnTrackableTeaserEventListener,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getAudiobooksProfilePermissionsUseCase: GetAudiobooksProfilePermissionsUseCase,
    private val playabilityUseCase: GetAudiobookPlayabilityUseCase,
    private val startAudiobookUseCase: StartAudiobookUseCase,
    private val accumulatePaginatedRowsUseCase: AccumulatePaginatedRowsUseCase,
    private val paginationData: MutablePaginationData,
    private val shouldRefreshUseCase: ShouldRefreshUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    savedStateHandle: SavedStateHandle,
    private val errorHandler: FullScreenContentErrorHandler
) : ViewModel(), AudiobookDiscoverViewModel,
    OnTrackableTeaserEventListener by trackableTeaserListener, FullScreenContentErrorHandling by errorHandler {

    /**
     * The screen counts as disabled only when both this toggle and the one below are off; either
     * one alone is enough to show the feed.
     */
    private val deezerToggleFlow = getFeatureToggleUseCase
        .getFeatureToggle(FeatureToggleSpecification.AudiobooksDeezer)
    private val prhToggleFlow = getFeatureToggleUseCase
        .getFeatureToggle(FeatureToggleSpecification.AudiobooksPrh)
    /**
     * Null permission values are dropped, so toState only ever receives a real permissions object.
     */
    private val permissionsFlow = getAudiobooksProfilePermissionsUseCase.observePermissions().filterNotNull()
    /**
     * This value is passed as the first argument to getDiscoverFeed, with 5 as the second. It is 0
     * after construction or refresh, 5 after one loadMore and 10 after two.
     */
    private val visibleRowCount = MutableStateFlow(0)
    /**
     * The same instance goes into every Content and is the one that onScrollToTop scrolls.
     */
    private val scrollState by SaveableComposePropertyDelegates.lazyListState(savedStateHandle)

    private val discoverFeedRefreshable = createRefreshable2(this) { reload ->
        createDiscoverFeedFlow(getAudiobooksDiscoverFeedUseCase, reload)
    }

    /**
     * This is one of the combined inputs to state. Once set, a command is copied into each Content
     * built afterwards until clearNavigationCommand sets it back to None.
     */
    private val navigationCommand = MutableStateFlow<NavigationCommand>(NavigationCommand.None)
    /**
     * Kept so that a new play request cancels one that is still checking playability.
     */
    private var startAudiobookJob: Job? = null

    init {
        // Reload the feed whenever the profile changes
        viewModelScope.launch {
            shouldRefreshUseCase.observeProfileChanges().collectLatest {
                refresh()
            }
        }
        // Reload the feed whenever the connectivity state changes
        viewModelScope.launch {
            // distinctUntilChanged keeps repeated identical connectivity values from causing extra
            // reloads.
            connectivityStateUseCase.observeConnectivityState()
                .distinctUntilChanged()
                .collectLatest {
                    refresh()
                }
        }
        observeErrorEvents()
    }

    /**
     * Combines the six inputs through toState and sends an error log for every emitted state that
     * toDiscoverErrorCode maps to a code. It holds the latest result so that loadMore and
     * startAudiobook can read state.value.
     */
    override val state: StateFlow<AudiobookDiscoverViewModel.State> = combineStates(
        discoverFeedRefreshable.getFlow(),
        deezerToggleFlow,
        prhToggleFlow,
        permissionsFlow,
        navigationCommand,
        errorState,
        ::toState
    ).map { state ->
        toDiscoverErrorCode(state)?.let { errorCode ->
            sendErrorLogUseCase(errorCode)
        }
        state
    }.stateIn(
        viewModelScope,
        SharingStarted.InViewModel,
        AudiobookDiscoverViewModel.State.Initial
    )

    /**
     * Acts only while Content is shown, including Content with isLoading set; a tap during
     * InitialLoading, Error or Geoblocked does nothing. The check runs inside the new job, after
     * the previous job has been cancelled.
     */
    private fun startAudiobook(id: String) {
        startAudiobookJob?.cancel()
        startAudiobookJob = viewModelScope.launch {
            if (state.value is AudiobookDiscoverViewModel.State.Content) {
                startAudiobookImpl(id)
            }
        }
    }

    /**
     * Maps the playability result onto one outcome. Failed does nothing, Success starts playback
     * with the returned configuration, Unredeemed opens the detail page, and UpsellRequired shows
     * the upsell dialog with the sign-in flag and the missing permission.
     */
    private suspend fun startAudiobookImpl(audiobookId: String) {
        when (val result = playabilityUseCase.checkPlayability(audiobookId)) {
            GetAudiobookPlayabilityUseCase.Result.Failed -> Unit
            is GetAudiobookPlayabilityUseCase.Result.Success -> {
                with(result.playableConfiguration) {
                    startAudiobookUseCase.start(playable, initialIndex, startAtTime, isDownloaded)
                }
            }

            is GetAudiobookPlayabilityUseCase.Result.Unredeemed -> {
                with(navigationCommand) { value = NavigationCommand.DetailPage(audiobookId) }
            }

            is GetAudiobookPlayabilityUseCase.Result.UpsellRequired -> {
                with(navigationCommand) {
                    value = NavigationCommand.UpsellDialog(
                        result.showSignIn,
                        result.missingPermission
                    )
                }
            }
        }
    }

    /**
     * Branch order decides priority: a disabled feature beats any error, and a full-screen error
     * beats loading. Only a finished load with data reaches dataToState. For example, both toggles
     * off with a failing feed still gives FeatureDisabled.
     */
    private suspend fun toState(
        audiobookResponseFeed: RefreshLoadingState<AudiobookResponse<AudiobooksFeed>>,
        deezerFeatureToggle: FeatureToggle,
        prhFeatureToggle: FeatureToggle,
        profilePermissions: AudiobooksProfilePermissions,
        navigationCommand: NavigationCommand,
        fullScreenErrorState: FullScreenErrorState
    ): AudiobookDiscoverViewModel.State = when {
        // True only when neither toggle is enabled.
        with(deezerFeatureToggle.isEnabled or prhFeatureToggle.isEnabled) { !this } -> AudiobookDiscoverViewModel.State.FeatureDisabled
        fullScreenErrorState != FullScreenErrorState.None -> {
            AudiobookDiscoverViewModel.State.Error(fullScreenErrorState)
        }

        // Reads the last published state. If that was Content, its rows stay visible with
        // isLoading set to true; from Initial, Error or any other state the result is
        // InitialLoading.
        audiobookResponseFeed.isLoading() || audiobookResponseFeed.extractData() == null -> state.value.toLoadingState()
        else -> dataToState(
            audiobookResponseFeed.extractData() as AudiobookResponse<AudiobooksFeed>,
            profilePermissions,
            navigationCommand,
        )
    }

    /**
     * Only Success gives Content. Its rows are rebuilt from the shared paginationData, the new
     * feed data and the current permissions, with isLoading false.
     */
    private suspend fun dataToState(
        audiobookResponseFeed: AudiobookResponse<AudiobooksFeed>,
        profilePermissions: AudiobooksProfilePermissions,
        navigationCommand: NavigationCommand,
    ) = when (audiobookResponseFeed) {
        is AudiobookResponse.Geoblocked -> AudiobookDiscoverViewModel.State.Geoblocked
        is AudiobookResponse.NotFound -> AudiobookDiscoverViewModel.State.Error()
        is AudiobookResponse.NotAvailable -> AudiobookDiscoverViewModel.State.Error()
        is AudiobookResponse.Success -> AudiobookDiscoverViewModel.State.Content(
            isLoading = false,
            accumulatePaginatedRowsUseCase(
                paginationData,
                audiobookResponseFeed.data,
                profilePermissions
            ).toImmutableList(),
            navigationCommand,
            scrollState
        )
        // Fallback to Error state if model is unknown
        else -> {
            AudiobookDiscoverViewModel.State.Error()
        }
    }

    /**
     * copy leaves rows, navigationCommand and scrollState untouched, so only the loading flag
     * changes during a reload.
     */
    private fun AudiobookDiscoverViewModel.State.toLoadingState(): AudiobookDiscoverViewModel.State =
        when (this) {
            is AudiobookDiscoverViewModel.State.Content -> copy(isLoading = true)
            else -> AudiobookDiscoverViewModel.State.InitialLoading
        }

    // Loads the feed up to the currently requested number of rows, restarting on every change
    private fun createDiscoverFeedFlow(
        getAudiobooksDiscoverFeedUseCase: GetAudiobooksDiscoverFeedUseCase,
        reload: Boolean
    ): Flow<LoadEvent<AudiobookResponse<AudiobooksFeed>>> =
        visibleRowCount.flatMapLatest { page -> getAudiobooksDiscoverFeedUseCase.getDiscoverFeed(page, 5) }

    /**
     * This getter has no backing field, so the state initialiser above can read it although it is
     * declared later. It returns errorHandler.state on every read.
     */
    override val errorState: StateFlow<FullScreenErrorState>
        get() = errorHandler.state

    override fun handleFullScreenContentError(
        viewModelScope: CoroutineScope,
        errorCode: ErrorCode,
        appError: AppError
    ) {
        errorHandler.handleFullScreenContentError(viewModelScope, errorCode, appError)
    }

    override fun trackTeaserViewed(trackableTeaser: TrackableTeaser) {
        trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Viewed(trackableTeaser))
    }

    override fun loadMore() {
        // Ignored unless Content is shown and paginationData reports more rows. hasMore starts
        // false in MutablePaginationData, so paging only proceeds once something sets it to true.
        if (state.value !is AudiobookDiscoverViewModel.State.Content || paginationData.hasMore.not()) return
        // flatMapLatest drops the running request and calls getDiscoverFeed again with the new
        // value; for example, 5 becomes 10 and the call is getDiscoverFeed(10, 5).
        visibleRowCount.value += 5
    }

    override fun refresh() {
        // Rows are cleared first, so the next Success does not build on the old ones.
        paginationData.clear()
        // Setting 0 restarts the feed flow only when the value was not already 0, because
        // MutableStateFlow skips equal values; the refreshable reload on the next line covers that
        // case.
        visibleRowCount.value = 0
        discoverFeedRefreshable.refresh()
    }

    override fun onScrollToTop() {
        // scrollToItem suspends, so it needs a coroutine; it jumps to the first item with zero
        // offset.
        viewModelScope.launch {
            scrollState.scrollToItem(0, 0)
        }
    }

    override fun onTrackPageView() {
        viewModelScope.launch {
            trackAnalyticsEventUseCase(AnalyticsEvent.PageView(AudiobookTrackableContent.Explore))
        }
    }

    override fun clearError() {
        errorHandler.resetState()
    }

    override fun onAudiobookClicked(id: String) {
        // Goes straight to the detail page, without the playability check that onPlayAudiobook
        // performs.
        navigationCommand.value = NavigationCommand.DetailPage(id)
    }

    override fun onPlayAudiobook(id: String) {
        startAudiobook(id)
    }

    override fun onHighlightBannerClicked(
        navigationTarget: NavigationTarget,
        trackableTeaser: TrackableTeaser
    ) {
        viewModelScope.launch {
            // The click is tracked before the navigation command is set, both in one coroutine.
            trackAnalyticsEventUseCase(AnalyticsEvent.Teaser.Clicked(trackableTeaser))
            navigationCommand.value = NavigationCommand.NavigationTarget(navigationTarget)
        }
    }

    override fun clearNavigationCommand() {
        navigationCommand.value = NavigationCommand.None
    }

    private fun observeErrorEvents() {
        viewModelScope.launch {
            // This is a second collection of the feed, separate from state. Each non-null refresh
            // state either reports its load error under one fixed ErrorCode or, when it has no
            // error, clears the error. So a later loading or successful state removes the
            // full-screen error.
            discoverFeedRefreshable.getFlow().filterNotNull().collect { refreshState ->
                refreshState.extractError()?.let { loadError ->
                    handleFullScreenContentError(
                        viewModelScope,
                        ErrorCode.A40100_GeneralAudiobooksEditorialViewError,
                        loadError
                    )
                } ?: clearError()
            }
        }
    }
}
