/*
 * Backs the mobile Watch Discover screen on top of WatchDiscoverBaseViewModel, which loads the
 * widgets. Teaser, banner and sub-navigation clicks become NavigationTarget.Mobile values emitted
 * on the base's navigationTargetsFlowMutable. Playable teasers first pass an access check through
 * GetPlayNavigationTargetMobileUseCase, and the clicked teaser is kept so
 * playMediaSelectedToContinue can start it later. A player-start event clears that teaser. Two
 * signals shape the spinner state: a local initial-load flag and the loading state of widgetsFlow,
 * which also clears the refreshing flag and feeds content errors to the full-screen error handler.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import android.content.Context
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import dagger.hilt.android.qualifiers.ApplicationContext
import de.elletec.plus.entities.ValidateAccessMetaData
import de.elletec.plus.entities.common.ContentType
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType
import de.elletec.plus.functionality.banner.entities.HighlightBanner
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.WatchOverviewType
import de.elletec.plus.functionality.core.navigation.entities.toNavigationTarget
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerMetaData
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerExternal
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerFormat
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveEvent
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerLiveTvStation
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveTv
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerMovie
import de.elletec.plus.functionality.shared.teaser.entities.HeroBannerWatch
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidget
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetLiveEvent
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.watch.common.entities.ErrorDialogParams
import de.elletec.plus.functionality.watch.common.entities.MetaDataParams
import de.elletec.plus.functionality.watch.common.entities.PlayNavigationTargetParameter
import de.elletec.plus.functionality.watch.common.entities.PlayerParams
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase
import de.elletec.plus.functionality.watch.common.usecase.TimerNotificationsUseCase
import de.elletec.plus.functionality.watch.livetv.GetLiveTvFastFeatureAvailabilityUseCase
import de.elletec.plus.functionality.watch.livetv.GetLiveTvStationsUseCase
import de.elletec.plus.functionality.watch.watchvod.GetWidgetsForSavedFavoritesWatchUseCase
import de.elletec.plus.functionality.watch.watchvod.brandnewseasonepisodes.GetBrandNewSeasonEpisodesUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.GetContinueWatchingWidgetsUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.GetHeroBannerWidgetsUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.GetWidgetsForVideosUseCase
import de.elletec.plus.functionality.watch.watchvod.discover.liveevent.GetLiveEventSubNavigationFeatureToggleUseCase
import de.elletec.plus.functionality.watch.watchvod.entities.formatdetails.FormatEpisode
import de.elletec.plus.functionality.watch.watchvod.player.AutoPlayEventsUseCase
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper
import de.elletec.plus.ui.common.general.loading.refresh.errorOrNullFlow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.functionality.shared.teaser.entities.TeaserRow
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import de.elletec.plus.ui.common.watch.watchvod.discover.WatchDiscoverBaseViewModel
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.recycler.watch.SubNavigationItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisode
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisodeWithProgressItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieWithProgressItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserTopicWorldItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserLiveTvStationItemV2
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieItem
import de.elletec.plus.ui.mobile.videos.R
import de.elletec.plus.ui.mobile.watch.watchvod.common.extension.toVideoPlayerParams
import de.elletec.plus.ui.mobile.watch.watchvod.discover.extension.toStartContinueWatchMetadata
import de.elletec.plus.utils.core.loading.error.AppError
import javax.inject.Inject
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Most injected dependencies go straight to the base class. The rest are kept in private fields
 * below. FullScreenContentErrorHandling is met by delegating to the injected
 * FullScreenContentErrorHandler.
 */
@HiltViewModel
@ExperimentalCoroutinesApi
class WatchDiscoverViewModel @Inject constructor(
    @ApplicationContext context: Context,
    getAuthStateUseCase: GetAuthStateUseCase,
    getWidgetsForVideosUseCase: GetWidgetsForVideosUseCase,
    getContinueWatchingWidgetsUseCase: GetContinueWatchingWidgetsUseCase,
    getHeroBannerWidgetsUseCase: GetHeroBannerWidgetsUseCase,
    getWidgetsForSavedFavoritesUseCase: GetWidgetsForSavedFavoritesWatchUseCase,
    getLiveTvStationsUseCase: GetLiveTvStationsUseCase,
    timerNotificationsUseCase: TimerNotificationsUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    playNavigationTargetUseCase: GetPlayNavigationTargetMobileUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getLiveEventSubNavigationFeatureToggleUseCase: GetLiveEventSubNavigationFeatureToggleUseCase,
    getLiveTvFastFeatureAvailabilityUseCase: GetLiveTvFastFeatureAvailabilityUseCase,
    autoPlayEventsUseCase: AutoPlayEventsUseCase,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    selectWatchPlayerNavigationTargetUseCase: SelectWatchPlayerNavigationTargetUseCase,
    upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    bottomNavigationUtils: BottomNavigationUtils,
    playerStartedUseCase: PlayerStartedEventsUseCase,
    sendErrorLogUseCase: SendErrorLogUseCase,
    fullScreenErrorHandler: FullScreenContentErrorHandler,
    highlightBannerContentMapper: HighlightBannerContentMapper,
    highlightBannerNavigationLinkMapper: HighlightBannerNavigationLinkMapper,
    getBrandNewSeasonEpisodesUseCase: GetBrandNewSeasonEpisodesUseCase
) : WatchDiscoverBaseViewModel<NavigationTarget.Mobile>(
    context,
    getAuthStateUseCase,
    getWidgetsForVideosUseCase,
    getContinueWatchingWidgetsUseCase,
    getHeroBannerWidgetsUseCase,
    getWidgetsForSavedFavoritesUseCase,
    getLiveTvStationsUseCase,
    timerNotificationsUseCase,
    trackableTeaserEventListener,
    trackAnalyticsEventUseCase,
    playNavigationTargetUseCase,
    getFeatureToggleUseCase,
    getLiveEventSubNavigationFeatureToggleUseCase,
    getLiveTvFastFeatureAvailabilityUseCase,
    autoPlayEventsUseCase,
    sendErrorLogUseCase,
    highlightBannerContentMapper,
    getBrandNewSeasonEpisodesUseCase
), FullScreenContentErrorHandling {

    // Constructor parameters without val can only be read in initializers, so these copies make
    // them usable in the member functions below.
    private val appContext = context
    private val selectPlayerNavigationTargetUseCase = selectWatchPlayerNavigationTargetUseCase
    private val upsellDialogParamsHelper = upsellDialogParamsHelperWatch
    private val fullScreenErrorHandler = fullScreenErrorHandler
    private val playerStartedEvents = playerStartedUseCase
    private val highlightBannerLinkMapper = highlightBannerNavigationLinkMapper
    private val getPlayNavigationTargetUseCase = playNavigationTargetUseCase
    // Navigation targets are published through the base's mutable flow; emit suspends, so every
    // public entry point launches in viewModelScope before emitting.
    val navigationEvents get() = navigationTargetsFlowMutable
    // This one source drives three things: the loading state, the reset of the refreshing flag in
    // init, and content errors through errorOrNullFlow.
    private val refreshLoadingState get() = widgetsFlow
    // Shared eagerly so the value is current when the base calls isLoggedIn() synchronously; it
    // reads false until the auth flow first emits.
    private val loggedIn = getAuthStateUseCase.getAuthState().map { it is AppAuthState.SignedIn }
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)
    // Set by the play methods before the access check runs, read by playMediaSelectedToContinue,
    // and cleared in subscribeToPlayerStartEvent when a player starts.
    private var selectedTeaser: AbsBindableTeaserItem<*, *>? = null
    private var pendingIndex: Int? = null
    private var loadingMore = false
    // True from refresh() until widgetsFlow next changes to not loading. It blocks scroll-to-top
    // events and is reported through requiresRefresh().
    private var refreshing: Boolean = false
    // True marks the initial-load phase; onDiscoveryPageShown sets it to false and refresh() sets
    // it back to true.
    private val loadingStateFlow = MutableStateFlow(true)

    // Read-only view, so only this class can change the initial-load flag.
    private val publicLoadingState = loadingStateFlow as StateFlow<Boolean>
    // distinctUntilChanged drops repeats, so observers react only to actual connectivity changes.
    val connectivityState = connectivityStateUseCase.observeConnectivityState()
        .distinctUntilChanged()
    // Merges the initial-load flag with whether widgetsFlow is loading. For example, (true,
    // loading) gives Initial, (false, loading) gives Refresh, and anything not loading gives None.
    // distinctUntilChanged keeps repeated combinations from re-emitting.
    val loadingState: Flow<LoadingState> = combine(
        publicLoadingState,
        refreshLoadingState.map { state -> state.isLoading() }
    ) { isInitialLoad, isLoading ->
        when {
            // Not loading wins over the flag, so after load finishes the state is None even if
            // onDiscoveryPageShown was never called.
            !isLoading -> LoadingState.None
            // Because refresh() sets the flag back to true, loading that refresh() starts reports
            // Initial until onDiscoveryPageShown clears the flag.
            isInitialLoad -> LoadingState.Initial
            else -> LoadingState.Refresh
        }
    }.distinctUntilChanged()

    // Reselecting the bottom navigation tab while content is shown
    val scrollToTopEvents: Flow<Unit> = bottomNavigationUtils.reselectedFlow
        .filter { tab -> tab == BottomNavigationUtils.Item.Discover }
        .filter { !getIsRefreshing() }
        .map { }

    // Delegates to the injected handler, which owns the state exposed as errorState.
    override fun handleFullScreenContentError(
        viewModelScope: CoroutineScope,
        errorCode: ErrorCode,
        appError: AppError
    ) {
        fullScreenErrorHandler.handleFullScreenContentError(viewModelScope, errorCode, appError)
    }

    // All collectors run for the lifetime of viewModelScope.
    init {
        // Starts the collector that clears selectedTeaser when a player starts.
        subscribeToPlayerStartEvent()
        // Starts routing widget load errors to the error collector.
        observeContentErrorState()
        // Clears the refreshing flag once loading ends.
        viewModelScope.launch {
            // distinctUntilChanged turns a run like loading, loading, done into one
            // loading-to-done change. The filter then keeps only the done value, so
            // setRefreshing(false) runs once per finished load.
            refreshLoadingState.map { state -> state.isLoading() }.distinctUntilChanged()
                .filter { isLoading -> !isLoading }.collect { setRefreshing(false) }
        }
    }

    private fun observeContentErrorState() {
        viewModelScope.launch {
            // Each error-or-null value from widgetsFlow goes to a collector built with this view
            // model.
            refreshLoadingState.errorOrNullFlow().collect(WatchDiscoverViewModelContentErrorCollector(this@WatchDiscoverViewModel))
        }
    }

    // Turns a sub-navigation type into its target screen. Movies, Series and Shows share
    // WatchOverview with different WatchOverviewType values, and TopicWorld emits nothing.
    private suspend fun handleSubNavigationItem(item: SubNavigationItem) {
        when (item.info.subNavigationType) {
            WatchExploreSubNavigationType.LiveTV -> {
                navigationEvents.emit(NavigationTarget.Mobile.LiveTvDetails(""))
            }
            WatchExploreSubNavigationType.LiveEvents -> {
                navigationEvents.emit(NavigationTarget.Mobile.LiveEvent.LiveEventsOverview)
            }
            WatchExploreSubNavigationType.Movies -> {
                navigationEvents.emit(NavigationTarget.Mobile.WatchOverview(WatchOverviewType.MOVIES))
            }
            WatchExploreSubNavigationType.Series -> {
                navigationEvents.emit(NavigationTarget.Mobile.WatchOverview(WatchOverviewType.SERIES))
            }
            WatchExploreSubNavigationType.Shows -> {
                navigationEvents.emit(NavigationTarget.Mobile.WatchOverview(WatchOverviewType.SHOWS))
            }
            WatchExploreSubNavigationType.FastChannels -> {
                navigationEvents.emit(NavigationTarget.Mobile.LiveTvFastOverview)
            }
            WatchExploreSubNavigationType.Sports -> {
                // Sports goes to the TopicWorld target with the fixed path "sport", the same
                // target type that topic world teasers use with their own path.
                navigationEvents.emit(NavigationTarget.Mobile.TopicWorld("sport"))
            }
            WatchExploreSubNavigationType.TopicWorld -> { /* no logic needed */ }
        }
    }

    // Opens the topic world screen, using the clicked teaser's path as the key.
    private suspend fun navigateToTopicWorld(topicWorld: TeaserTopicWorldItem) {
        navigationEvents.emit(
            NavigationTarget.Mobile.TopicWorld(
                topicWorld.teaserWidget.path
            )
        )
    }

    // Builds the full play request for the access check: id, tier and content type from metaData,
    // player display data, the error dialog texts, and upsell texts for the logged-out and
    // logged-in cases. The use case picks the resulting target, which may be the player, an error
    // or an upsell.
    private suspend fun playOrShowPopUp(
        metaData: ValidateAccessMetaData,
        parentId: String?,
        mediaType: MediaType,
        streamType: CbcStreamType,
        playerMetaData: PlayerMetaData,
        isTablet: Boolean
    ) {
        // collectLatest emits each non-null target and skips null ones; this call suspends until
        // the use case's flow completes, keeping the click coroutine alive that long.
        getPlayNavigationTargetUseCase(
            PlayNavigationTargetParameter(
                id = metaData.rrn,
                tier = metaData.mediaTier,
                contentType = metaData.contentType,
                metaDataParams = MetaDataParams(
                    title = playerMetaData.title,
                    format = playerMetaData.format,
                    ageRating = playerMetaData.ageRating,
                    nextEpisodeId = playerMetaData.nextEpisodeId,
                    duration = playerMetaData.duration
                ),
                playerParams = PlayerParams(
                    parentId = parentId,
                    mediaType = mediaType,
                    mediaTier = metaData.mediaTier,
                    cbcStreamType = streamType
                ),
                errorDialogParams = ErrorDialogParams(
                    titleResId = R.string.watch_error_play_title,
                    messageResId = R.string.watch_error_play_message,
                    buttonResId = R.string.watch_error_play_button
                ),
                upsellPopupParamsLoggedOut = upsellDialogParamsHelper.createStartVideoParams(),
                upsellPopupParamsLoggedIn = upsellDialogParamsHelper.createUnlockVideoParams(),
                isTablet = isTablet
            )
        ).collectLatest { value ->
            value?.let { navigationEvents.emit(it) }
        }
    }

    // Clears the remembered teaser once a player actually starts. After that,
    // playMediaSelectedToContinue does nothing until another playable teaser is clicked.
    private fun subscribeToPlayerStartEvent() {
        viewModelScope.launch {
            playerStartedEvents.started.collectLatest {
                selectedTeaser = null
            }
        }
    }

    // Stores the clicked item first, so a later playMediaSelectedToContinue can rebuild player
    // params from it after the access check.
    private suspend fun playFormatEpisode(item: TeaserFormatEpisode, isTablet: Boolean) {
        selectedTeaser = item
        playContinueWatching(item.teaserWidget.toStartContinueWatchMetadata(isTablet))
    }

    // Same flow as playFormatEpisode, but the episode widget is nested inside the progress
    // teaser's widget.
    private suspend fun playFormatEpisodeWithProgress(
        item: TeaserFormatEpisodeWithProgressItem,
        isTablet: Boolean
    ) {
        selectedTeaser = item
        playContinueWatching(
            item.teaserWidget.teaserWidgetFormatEpisode.toStartContinueWatchMetadata(isTablet)
        )
    }

    // Same as the episode case, but unwraps the movie widget inside the progress teaser.
    private suspend fun playMovieWithProgress(item: TeaserMovieWithProgressItem, isTablet: Boolean) {
        selectedTeaser = item
        playContinueWatching(
            item.teaserWidget.teaserWidgetMovie.toStartContinueWatchMetadata(isTablet)
        )
    }

    // Returns null when the item yields no player params; otherwise the player use case chooses
    // the mobile target for them.
    private fun createPlayerNavigationTarget(
        item: AbsBindableTeaserItem<*, *>,
        playerConfig: PlayerConfig
    ): NavigationTarget.Mobile? {
        return item.toVideoPlayerParams(playerConfig)?.let(selectPlayerNavigationTargetUseCase::selectTarget)
    }

    // Splits the flat metadata into the access-check part (id, content type, tier, age rating) and
    // the player display part. Age rating goes into both, and parentId, media type, stream type
    // and the tablet flag pass through separately.
    private suspend fun playContinueWatching(startContinueWatchMetadata: StartContinueWatchMetadata) {
        val metaData = ValidateAccessMetaData(
            startContinueWatchMetadata.id,
            startContinueWatchMetadata.contentType,
            startContinueWatchMetadata.mediaTier,
            startContinueWatchMetadata.ageRating
        )
        val mediaType = startContinueWatchMetadata.mediaType
        val streamType = startContinueWatchMetadata.cbcStreamType
        val playerMetaData = PlayerMetaData(
            startContinueWatchMetadata.title,
            startContinueWatchMetadata.subtitle,
            startContinueWatchMetadata.ageRating,
            startContinueWatchMetadata.nextEpisodeId,
            startContinueWatchMetadata.duration,
            null
        )
        playOrShowPopUp(
            metaData,
            startContinueWatchMetadata.parentId,
            mediaType,
            streamType,
            playerMetaData,
            startContinueWatchMetadata.isTablet
        )
    }

    // Maps the banner to a navigation link and then to a target; the safe cast returns null when
    // the target is not a mobile one.
    override fun resolveNavigationTarget(highlightBanner: HighlightBanner): NavigationTarget.Mobile? {
        return highlightBannerLinkMapper.map(highlightBanner).toNavigationTarget() as? NavigationTarget.Mobile
    }

    // The when is used as an expression with no else, so it compiles only while it covers every
    // HeroBannerWatch case. External banners open their URL as a universal link, and live TV
    // stations use stationRrn instead of id.
    private fun toHeroBannerTarget(banner: HeroBannerWatch): NavigationTarget.Mobile {
        return when (banner) {
            is HeroBannerMovie -> NavigationTarget.Mobile.MovieDetails(banner.id)
            is HeroBannerExternal -> NavigationTarget.Mobile.UniversalLink(banner.targetUrl)
            is HeroBannerFormat -> NavigationTarget.Mobile.FormatDetails(banner.id)
            is HeroBannerLiveEvent -> NavigationTarget.Mobile.LiveEvent.LiveEventDetails(banner.id)
            is HeroBannerLiveTvStation -> NavigationTarget.Mobile.LiveTvDetails(banner.stationRrn)
        }
    }

    // Launches because emitting suspends; the target is resolved synchronously before emitting.
    fun onHeroBannerItemClicked(banner: HeroBannerWatch) {
        viewModelScope.launch {
            navigationEvents.emit(toHeroBannerTarget(banner))
        }
    }

    // Opens the favorites screen; the click carries no row data.
    fun onSavedFavoriteTeaserRowClicked() {
        viewModelScope.launch {
            navigationEvents.emit(NavigationTarget.Mobile.FavoritesWatch())
        }
    }

    // Keeps only the live event widgets and drops every other TeaserWidget subtype. For example,
    // [live event, movie, live event] gives the two live events.
    override fun List<TeaserWidget>.filterLiveEventTeasers(): List<TeaserWidget> {
        return filterIsInstance<TeaserWidgetLiveEvent>()
    }

    // Launches because the handler emits navigation targets and so must suspend.
    fun onSubNavigationItemClicked(item: SubNavigationItem) {
        viewModelScope.launch {
            handleSubNavigationItem(item)
        }
    }

    // Progress and episode teasers go through the access check and play flow. Topic worlds,
    // movies, formats and live TV open detail screens directly. An item of any type not listed
    // leads to no action.
    fun onTeaserItemClicked(item: AbsBindableTeaserItem<*, *>, isTablet: Boolean) {
        viewModelScope.launch {
            when (item) {
                is TeaserFormatEpisode -> playFormatEpisode(item, isTablet)
                is TeaserFormatEpisodeWithProgressItem -> playFormatEpisodeWithProgress(item, isTablet)
                is TeaserMovieWithProgressItem -> playMovieWithProgress(item, isTablet)
                is TeaserTopicWorldItem -> navigateToTopicWorld(item)
                // Movies and formats open their details page.
                is TeaserMovieItem -> navigationEvents.emit(NavigationTarget.Mobile.MovieDetails(item.teaserWidget.id))
                is TeaserFormatItem -> navigationEvents.emit(NavigationTarget.Mobile.FormatDetails(item.teaserWidget.id))
                // Stations and fast channels open different detail screens.
                is TeaserLiveTvStationItemV2 -> navigationEvents.emit(
                    when (item.teaserWidget) {
                        is TeaserWidgetLiveTv.Station -> NavigationTarget.Mobile.LiveTvDetails(item.teaserWidget.id)
                        is TeaserWidgetLiveTv.FastChannel -> NavigationTarget.Mobile.LiveTvFastDetails(item.teaserWidget.id)
                    }
                )
            }
        }
    }

    // Runs only if a teaser is still remembered and it maps to a player target. Otherwise the call
    // does nothing; a coroutine is launched only to emit.
    fun playMediaSelectedToContinue(playerConfig: PlayerConfig) {
        selectedTeaser?.let {
            createPlayerNavigationTarget(it, playerConfig)?.let { target ->
                viewModelScope.launch {
                    navigationEvents.emit(target)
                }
            }
        }
    }

    // Builds the auto-play handler with the episode, this view model and the player config, and
    // invokes it at once inside the coroutine.
    fun onAutoPlay(formatEpisode: FormatEpisode?, playerConfig: PlayerConfig) {
        viewModelScope.launch {
            WatchDiscoverViewModelAutoPlay(formatEpisode, this@WatchDiscoverViewModel, playerConfig)()
        }
    }

    fun getPendingIndex(): Int? = pendingIndex

    // Asks the base to reload, then marks the screen as refreshing and back in the initial-load
    // phase. The init collector clears the refreshing flag when widgetsFlow stops loading.
    fun refresh() {
        onRefresh()
        setRefreshing(true)
        loadingStateFlow.value = true
    }

    // Resets the handler's state, so errorState observers see the reset value.
    fun retryContent() {
        fullScreenErrorHandler.resetState()
    }

    // Read-only pass-through of the handler's state for the screen to observe.
    val errorState: StateFlow<FullScreenErrorState>
        get() = fullScreenErrorHandler.state

    // Everything playContinueWatching needs, built from a teaser widget. parentId and
    // nextEpisodeId may be null, and isTablet travels with the metadata into the play request.
    data class StartContinueWatchMetadata(
        val id: String,
        val parentId: String?,
        val nextEpisodeId: String?,
        val duration: Int,
        val contentType: ContentType,
        val mediaTier: MediaTier,
        val ageRating: Int,
        val mediaType: MediaType,
        val cbcStreamType: CbcStreamType,
        val title: String,
        val subtitle: String,
        val isTablet: Boolean
    )

    // Exactly the three values loadingState can produce: Initial while loading during the initial
    // phase, Refresh while loading after it, and None otherwise.
    sealed class LoadingState() {
        data object Initial : LoadingState()
        data object Refresh : LoadingState()
        data object None : LoadingState()
    }

    fun isLoadingMore(): Boolean = loadingMore

    // Read by the scrollToTopEvents filter, so a tab reselect during a refresh does not scroll.
    fun getIsRefreshing(): Boolean = refreshing

    private fun setRefreshing(isRefreshing: Boolean) {
        refreshing = isRefreshing
    }

    // Same distinct connectivity flow under a second name.
    val isNetworkAvailable get() = connectivityState

    // Ends the initial-load phase, so later loading reports Refresh instead of Initial until
    // refresh() is called.
    fun onDiscoveryPageShown() {
        loadingStateFlow.value = false
    }

    // Returns the rows unchanged; this screen adds no row mapping.
    override fun List<TeaserRow>.mapTeaserRows(): List<TeaserRow> = this

    // Reads the eagerly shared value, so it never suspends; it returns false until the auth flow
    // has emitted.
    override fun isLoggedIn(): Boolean = loggedIn.value

    override fun currentPageIndex(): Int? = pendingIndex

    // Reports the same flag that refresh() sets and the end of loading clears.
    override fun requiresRefresh(): Boolean = refreshing
}
