/*
 * Holds the movie details screen's state for one movieId, which is turned into movieRrn once at
 * construction. Three refreshables load the movie, its media progress and its recommendations. The
 * movie's state is shared eagerly, so loading starts with the view model, and the screen reads
 * everything through the observe functions. Navigation goes out through one NavigationChannel.
 * One-shot events (share text, the retry snackbar, a canceled download) go through shared flows
 * that keep nothing for late collectors. A download first needs the access permission and then the
 * result of canDownloadMediaUseCase; when a PIN is required, it waits in pendingDownload until
 * onDownloadConfirmed.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.MediaTier
import de.elletec.plus.entities.offlinevideos.VideoDownloadModel
import de.elletec.plus.entities.offlinevideos.VideoDownloadState
import de.elletec.plus.entities.videodetails.Category
import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.PinOkAction
import de.elletec.plus.functionality.player.cbcvideo.SelectWatchPlayerNavigationTargetUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerConfigPlatformLocal
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.player.mediaprogress.entities.MediaProgress
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormat
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetFormatEpisode
import de.elletec.plus.functionality.shared.teaser.entities.TeaserWidgetMovie
import de.elletec.plus.functionality.shared.watch.download.GetVideoDownloadStateUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.watch.common.usecase.GetPlayNavigationTargetMobileUseCase
import de.elletec.plus.functionality.watch.watchvod.GetMovieRrnUseCase
import de.elletec.plus.functionality.watch.watchvod.GetVideoRecommendationsUseCase
import de.elletec.plus.functionality.watch.watchvod.GetWatchAccessPermissionForContentDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CanDownloadMediaResult
import de.elletec.plus.functionality.watch.watchvod.downloads.CanDownloadMediaUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.CancelVideoDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.downloads.StartVideoDownloadUseCase
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.MovieDetails
import de.elletec.plus.functionality.watch.watchvod.entities.moviedetails.toVideoDetailsToStore
import de.elletec.plus.functionality.watch.watchvod.moviedetails.GetMovieDetailsUseCase
import de.elletec.plus.functionality.watch.watchvod.player.PlayerStartedEventsUseCase
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperWatch
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.common.adapter.AbsBindableTeaserItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatEpisode
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserFormatItem
import de.elletec.plus.ui.mobile.common.recycler.watch.teaseritems.TeaserMovieItem
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.MovieDetailsViewModelAssistedFactory
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.extensions.toPlayNavigationTarget
import de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.extensions.toVideoPlayerParams
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onStart
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The movie details page: the movie, its media progress and recommendations, its download state,
 * and the play and download actions. Written from MovieDetailsViewModel_Factory (its constructor)
 * and the calls MovieDetailsFragment makes; the decompile lost the class itself.
 */
@ExperimentalCoroutinesApi
class MovieDetailsViewModel @AssistedInject constructor(
    private val getMovieDetailsUseCase: GetMovieDetailsUseCase,
    private val getMediaProgressUseCase: GetMediaProgressUseCase,
    private val hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    private val getVideoRecommendationsUseCase: GetVideoRecommendationsUseCase,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val getWatchAccessPermissionForContentDownloadUseCase: GetWatchAccessPermissionForContentDownloadUseCase,
    private val getVideoDownloadStateUseCase: GetVideoDownloadStateUseCase,
    private val startVideoDownloadUseCase: StartVideoDownloadUseCase,
    private val cancelVideoDownloadUseCase: CancelVideoDownloadUseCase,
    private val getFeatureToggleUseCase: GetFeatureToggleUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val getPlayNavigationTargetMobileUseCase: GetPlayNavigationTargetMobileUseCase,
    private val canDownloadMediaUseCase: CanDownloadMediaUseCase,
    onTrackableTeaserEventListener: OnTrackableTeaserEventListener,
    @Assisted private val movieId: String,
    private val selectWatchPlayerNavigationTargetUseCase: SelectWatchPlayerNavigationTargetUseCase,
    private val upsellDialogParamsHelperWatch: UpsellDialogParamsHelperWatch,
    private val getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    private val playerStartedEventsUseCase: PlayerStartedEventsUseCase,
    private val getMovieRrnUseCase: GetMovieRrnUseCase,
) : ViewModel(), OnTrackableTeaserEventListener by onTrackableTeaserEventListener {

    // Initial is the first load, SwipeToRefresh is a load started by a swipe, and None covers
    // every other moment; hasData tells whether the movie had loaded by then.
    sealed class LoadingState {
        data object Initial : LoadingState()

        data object SwipeToRefresh : LoadingState()

        data class None(val hasData: Boolean) : LoadingState()
    }

    data class MovieDetailsCategories(
        val categories: List<Category>,
        val isPremiumContent: Boolean,
    )

    // Creates the view model through the assisted factory with the movieId given here; the
    // unchecked cast holds only when the requested class is MovieDetailsViewModel.
    class Factory(
        private val assistedFactory: MovieDetailsViewModelAssistedFactory,
        private val movieId: String,
    ) : ViewModelProvider.Factory {
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T = assistedFactory.create(movieId) as T
    }

    /** Set by the fragment before it observes anything. */
    var isTablet: Boolean = false

    /** True while a swipe-to-refresh load runs; cleared by LoadingFlagFlow once loading ends. */
    internal val loadingFlag = MutableStateFlow(false)

    // The movie path of a deep link is turned into its rrn; an id that is already an rrn stays.
    private val movieRrn: String = getMovieRrnUseCase.getMovieRrn(movieId) ?: movieId

    // Created on first use; all navigation in this class goes through this one channel.
    private val navigationChannel: NavigationChannel by lazyNavigationChannel()

    // Each refreshable wraps a use-case call for movieRrn; refreshDetails and onResume reload them
    // through refresh().
    private val movieDetailsRefreshable = createRefreshable<MovieDetails> {
        getMovieDetailsUseCase.observeMovieDetails(movieRrn)
    }

    private val mediaProgressRefreshable = createRefreshable<MediaProgress> {
        getMediaProgressUseCase.observeProgress(movieRrn)
    }

    private val recommendationsRefreshable = createRefreshable {
        getVideoRecommendationsUseCase(movieRrn)
    }

    // Shared eagerly from creation, so the load starts before any observer; the state begins as
    // Initial.Loading, which observeLoadingState reports as LoadingState.Initial.
    private val movieDetailsState = movieDetailsRefreshable.getFlow()
        .stateIn(viewModelScope, SharingStarted.Eagerly, RefreshLoadingState.Initial.Loading)

    // null until a movie arrives; the methods that read movieDetails.value return without doing
    // anything while it is null.
    private val movieDetails: StateFlow<MovieDetails?> = MovieDetailsFlow(movieDetailsState)
        .stateIn(viewModelScope, SharingStarted.Eagerly, null)

    private val expanded = MutableStateFlow(false)
    // replay is 0, so an event emitted with no collector is lost; the one-slot buffer lets one
    // event wait while the collector is still busy with the previous one.
    private val downloadCanceled = MutableSharedFlow<String>(extraBufferCapacity = 1)
    private val retryConnectionSnackbar = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    private val shareText = MutableSharedFlow<String>(extraBufferCapacity = 1)
    // null while no download menu is shown; download sets it and onDownloadMessageShown clears it.
    private val downloadMenu = MutableStateFlow<DownloadMenuType?>(null)

    /** The movie and type whose download waits for a valid PIN. */
    private var pendingDownload: Pair<MovieDetails, DownloadMenuType>? = null

    init {
        // Runs for the life of viewModelScope: each error state from the movie's load goes to the
        // full-screen error handler with the movie-details error code, and the StateFlow skips a
        // repeat of an equal state.
        viewModelScope.launch {
            movieDetailsState.mapNotNull { it.extractError() }.collect { error ->
                fullScreenContentErrorHandler.handleFullScreenContentError(
                    viewModelScope,
                    ErrorCode.W40300_MovieDetailsLoadingError,
                    error,
                )
            }
        }
    }

    // onStart gives combine a loading value at once. For example, after a swipe with data loaded,
    // loading true and loadingFlag true give SwipeToRefresh; once the flag is false, the result is
    // LoadingState.None(true).
    fun observeLoadingState(): Flow<LoadingState> =
        combine(movieDetailsState, LoadingFlagFlow(movieDetailsState, this).onStart { emit(true) }) { state, loading ->
            when {
                // The first load takes precedence over everything, a swipe included.
                state is RefreshLoadingState.Initial.Loading -> LoadingState.Initial
                // Both the flow's value and loadingFlag must be true; a retry from the error
                // screen never sets the flag, so it cannot show as SwipeToRefresh.
                loading && loadingFlag.value -> LoadingState.SwipeToRefresh
                else -> LoadingState.None(state is RefreshLoadingState.Data)
            }
        }.distinctUntilChanged()

    fun observeFullscreenError(): Flow<FullScreenErrorState> = fullScreenContentErrorHandler.state

    fun observeNavigation(): NavigationChannel = navigationChannel

    fun observeMovieDetails(): Flow<MovieDetails> = movieDetails.filterNotNull()

    fun observeExpandedState(): Flow<Boolean> = expanded

    fun observeShareText(): Flow<String> = shareText

    fun observeNetworkConnectionState(): Flow<Boolean> = getConnectivityStateUseCase.observeConnectivityState()

    fun observeRetryConnectionSnackbar(): Flow<Unit> = retryConnectionSnackbar

    fun observeDownloadCanceled(): Flow<String> = downloadCanceled

    fun observeDownloadMenu(): Flow<DownloadMenuType?> = downloadMenu

    // Emits only once both the movie and its progress have a value, then again whenever either one
    // changes.
    fun observeViewProgress(): Flow<Pair<MovieDetails, MediaProgress>> =
        combine(observeMovieDetails(), MediaProgressFlow(mediaProgressRefreshable.getFlow())) { movie, progress ->
            movie to progress
        }

    // isPremiumContent is true only for the PREMIUM tier; every other tier gives false.
    fun observeCategoryData(): Flow<MovieDetailsCategories> =
        observeMovieDetails().map { movie ->
            MovieDetailsCategories(movie.categories, isPremiumContent = movie.tier == MediaTier.PREMIUM)
        }

    // Picks the download entry whose videoId is movieRrn; a list with entries only for other
    // videos yields VideoDownloadModel(None, movieRrn). distinctUntilChanged keeps changes to
    // other downloads from re-emitting.
    fun observeDownloadState(): Flow<VideoDownloadModel> =
        getVideoDownloadStateUseCase().map { models ->
            models.firstOrNull { it.videoId == movieRrn } ?: VideoDownloadModel(VideoDownloadState.None, movieRrn)
        }.distinctUntilChanged()

    /**
     * The recommended movies, formats and episodes as teaser items; other teaser types are
     * dropped. Movies and formats open their details page, episodes play.
     */
    fun observeVideoRecommendations(): Flow<List<AbsBindableTeaserItem<*, *>>> =
        RecommendationsFlow(recommendationsRefreshable.getFlow()).map { recommendations ->
            recommendations.recommendations.mapNotNull { item ->
                when (val teaser = item.teaserWidgetWatch) {
                    is TeaserWidgetMovie -> TeaserMovieItem(teaser, item.hasAccessToMedia, isTablet, {
                        // Each click lambda captures its own teaser; isTablet is read when the
                        // list is mapped, so a later change shows only in the next emission.
                        navigationChannel.send(NavigationTarget.Mobile.MovieDetails(teaser.id))
                    }, { _, _ -> })
                    is TeaserWidgetFormat -> TeaserFormatItem(teaser, item.hasAccessToMedia, isTablet, {
                        navigationChannel.send(NavigationTarget.Mobile.FormatDetails(teaser.id))
                    }, { _, _ -> })
                    is TeaserWidgetFormatEpisode -> TeaserFormatEpisode(teaser, null, item.hasAccessToMedia) {
                        // An episode tap opens the details page of its parent format, found by
                        // parentId.
                        navigationChannel.send(NavigationTarget.Mobile.FormatDetails(teaser.parentId))
                    }
                    else -> null
                }
            }
        }

    fun onResume() {
        // Only the progress reloads on resume; details and recommendations keep their last result.
        mediaProgressRefreshable.refresh()
    }

    fun onResumeScreen() {
        fullScreenContentErrorHandler.resetState()
    }

    /** A swipe refreshes with the swipe indicator; the error page's retry shows the initial loading. */
    fun refreshDetails(fromErrorScreen: Boolean = false) {
        if (fromErrorScreen) {
            // From the error page, the error state is cleared first and loadingFlag stays false.
            fullScreenContentErrorHandler.resetState()
        } else {
            // This makes observeLoadingState report SwipeToRefresh while the load runs.
            loadingFlag.value = true
        }
        // All three parts reload in both cases.
        movieDetailsRefreshable.refresh()
        mediaProgressRefreshable.refresh()
        recommendationsRefreshable.refresh()
    }

    fun onShowMoreClicked() {
        // Nothing in this class sets expanded back to false, so the description stays expanded for
        // the life of this view model.
        expanded.value = true
    }

    /** Without a show-more label the whole description is shown at once. */
    fun onShowMoreMissing() {
        expanded.value = true
    }

    fun shareMovie() {
        // Shares the movie's videoAssetUri; with no movie yet, or with no collector, nothing is
        // shared.
        movieDetails.value?.let { shareText.tryEmit(it.videoAssetUri) }
    }

    fun onPlayMedia() {
        val movie = movieDetails.value ?: return
        // first() stops collecting after one non-null target, so a later change of target is not
        // sent; until one arrives, the coroutine waits.
        viewModelScope.launch {
            // null while the player config loads: the first target the use case finds is sent
            getPlayNavigationTargetMobileUseCase(movie.toPlayNavigationTarget(upsellDialogParamsHelperWatch, isTablet))
                .filterNotNull()
                .first()
                .let { navigationChannel.send(it) }
        }
    }

    /** After a valid PIN the player opens with the config the PIN dialog hands back. */
    fun onPlayConfig(playerConfig: PlayerConfig) {
        val movie = movieDetails.value ?: return
        // The started notice runs in its own coroutine, and the navigation below is sent without
        // waiting for it.
        viewModelScope.launch { playerStartedEventsUseCase.notifyStarted() }
        navigationChannel.send(selectWatchPlayerNavigationTargetUseCase.selectTarget(movie.toVideoPlayerParams(playerConfig)))
    }

    fun onEpisodePlay(episode: TeaserWidgetFormatEpisode, playerConfig: PlayerConfig) {
        // playerConfig is not used: the tap opens the details page of the episode's parent format.
        navigationChannel.send(NavigationTarget.Mobile.FormatDetails(episode.parentId))
    }

    /** A guest's bookmark tap: the sign-in upsell, naming the missing permission. */
    fun onFavoriteSelected(watchAccessPermission: String) {
        // The dialog's params come from createSaveVideoParams, with the given permission passed as
        // the missing one.
        navigationChannel.send(
            NavigationTarget.Mobile.UpsellDialog(
                upsellDialogParamsHelperWatch.createSaveVideoParams(),
                missingPermission = watchAccessPermission,
            )
        )
    }

    fun onAddedToFavoritesActionClicked() {
        navigationChannel.send(NavigationTarget.Mobile.Favorites)
    }

    /**
     * Checks connectivity and the PIN first: offline shows the retry snackbar, a required PIN opens
     * the PIN dialog (the download then starts in onDownloadConfirmed).
     */
    fun startDownload(movie: MovieDetails, type: DownloadMenuType) {
        viewModelScope.launch {
            // The access permission is checked before anything else; without it, the unlock upsell
            // opens and the other checks don't run.
            if (!getWatchAccessPermissionForContentDownloadUseCase().first().isGranted) {
                navigationChannel.send(NavigationTarget.Mobile.UpsellDialog(upsellDialogParamsHelperWatch.createUnlockVideoParams()))
                return@launch
            }
            // The result is decided from the movie's age rating; for example, PinCodeRequired
            // parks the request and opens the PIN dialog with the DOWNLOAD action.
            when (canDownloadMediaUseCase(movie.ageRating)) {
                CanDownloadMediaResult.Ok -> download(movie, type)
                CanDownloadMediaResult.RetrySnackbar -> retryConnectionSnackbar.emit(Unit)
                CanDownloadMediaResult.RetryDialog -> navigationChannel.send(NavigationTarget.Mobile.PinCodeErrorDialog())
                CanDownloadMediaResult.PinCodeRequired -> {
                    // A later request overwrites an earlier one that is still waiting, so only the
                    // last one starts on confirmation.
                    pendingDownload = movie to type
                    navigationChannel.send(NavigationTarget.Mobile.PinCodeDialog(PinOkAction.DOWNLOAD))
                }
            }
        }
    }

    fun onDownloadConfirmed() {
        // With nothing waiting, this returns; the request is cleared before the download starts,
        // so a second confirmation does nothing.
        val (movie, type) = pendingDownload ?: return
        pendingDownload = null
        viewModelScope.launch { download(movie, type) }
    }

    private suspend fun download(movie: MovieDetails, type: DownloadMenuType) {
        // The menu type is set before the download starts and stays set whatever the result;
        // onDownloadMessageShown clears it.
        downloadMenu.value = type
        // The downloadable flag comes from the movie's download entitlement, together with the
        // Android local platform and the current isTablet.
        val result = startVideoDownloadUseCase.startDownload(
            movie.toVideoDetailsToStore(),
            movie.downloadEntitlement.downloadable,
            PlayerConfigPlatformLocal.ANDROID,
            isTablet,
        )
        // Only an error result is logged, with the movie-details loading code; nothing else
        // happens for any result.
        if (result is LoadEvent.Error) {
            sendErrorLogUseCase(ErrorCode.W40300_MovieDetailsLoadingError)
        }
    }

    /** The download button: a running download is canceled, other states start one. */
    fun downloadAction(videoDownloadState: VideoDownloadState) {
        val movie = movieDetails.value ?: return
        // Any Downloading state, or Waiting, cancels by movie.id and then reports that id on
        // downloadCanceled; any other state starts a download, with a popup menu on tablets and a
        // bottom sheet on phones.
        when (videoDownloadState) {
            is VideoDownloadState.Downloading, VideoDownloadState.Waiting -> viewModelScope.launch {
                cancelVideoDownloadUseCase(movie.id)
                downloadCanceled.emit(movie.id)
            }
            else -> startDownload(movie, if (isTablet) DownloadMenuType.Popup else DownloadMenuType.BottomSheet)
        }
    }

    fun onDownloadMessageShown(mediaId: String) {
        // mediaId is not used; any message shown clears the menu.
        downloadMenu.value = null
    }
}
