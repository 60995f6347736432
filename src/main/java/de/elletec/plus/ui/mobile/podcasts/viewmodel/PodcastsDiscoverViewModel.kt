/*
 * Drives the mobile podcast discover screen on top of BasePodcastsDiscoverViewModel, adding a
 * loading indicator state, full-screen error handling and mobile navigation targets. Two inputs
 * feed the state: the hero carousel's load flow from the base class, and a paging LoadState that
 * the screen pushes in through setLoadState. observeErrorEvents combines them, keeps the
 * refreshing flag current, and decides whether an error is shown full-screen, only logged, or
 * cleared. loadingState is derived from that flag and the initial-load flag. Connectivity is
 * watched separately: losing it raises a no-connection error, and reloadWidgets does nothing while
 * offline.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import androidx.paging.LoadState

import dagger.assisted.Assisted
import dagger.assisted.AssistedInject

import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.common.UpsellPopupParams
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.banner.entities.HighlightBanner
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.core.navigation.entities.toNavigationTarget
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.podcast.ContinuePlayingPodcastEpisodeUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastWidgetsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForContinuedPodcastsUseCaseImpl
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsHeroCarouselUseCase
import de.elletec.plus.functionality.podcast.GetWidgetsForPodcastsUseCase
import de.elletec.plus.functionality.podcast.GetWidgetsForSavedFavoritesPodcastUseCaseImpl
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.mediapermissions.HasAccessToMediaTierUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerContentMapper
import de.elletec.plus.ui.common.banner.highlight.HighlightBannerNavigationLinkMapper
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastsDiscoverViewModel
import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenErrorState
import de.elletec.plus.ui.mobile.common.fullerrorscreen.isFullScreenError
import de.elletec.plus.ui.mobile.podcasts.R
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import de.elletec.plus.utils.core.loading.error.CoreError

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The literal false goes to the base constructor by position, between staticTeaserHeadlines and
 * getPodcastWidgetsUseCase. fullScreenContentErrorHandler is kept here rather than passed up, and
 * the FullScreenContentErrorHandling methods delegate to it.
 */
@ExperimentalCoroutinesApi
class PodcastsDiscoverViewModel @AssistedInject constructor(
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    getWidgetsForContinuedPodcastsUseCase: GetWidgetsForContinuedPodcastsUseCaseImpl,
    getWidgetsForSavedFavoritesPodcastUseCase: GetWidgetsForSavedFavoritesPodcastUseCaseImpl,
    getWidgetsForPodcastsHeroCarouselUseCase: GetWidgetsForPodcastsHeroCarouselUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCaseImpl,
    @Assisted("heroBannersImageSizePx") heroBannersImageSizePx: ImageSizePx,
    @Assisted("widgetsImageSizePx") widgetsImageSizePx: ImageSizePx,
    @Assisted staticTeaserHeadlines: List<String>,
    getPodcastWidgetsUseCase: GetPodcastWidgetsUseCaseImpl,
    getWidgetsForPodcastsUseCase: GetWidgetsForPodcastsUseCase,
    hasAccessToMediaTierUseCase: HasAccessToMediaTierUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    continuePlayingPodcastEpisodeUseCase: ContinuePlayingPodcastEpisodeUseCaseImpl,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    bottomNavigationUtils: BottomNavigationUtils,
    sendErrorLogUseCase: SendErrorLogUseCase,
    fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    highlightBannerContentMapper: HighlightBannerContentMapper,
    private val highlightBannerNavigationLinkMapper: HighlightBannerNavigationLinkMapper,
) : BasePodcastsDiscoverViewModel(
    getMediaPlayerStateUseCase,
    getWidgetsForContinuedPodcastsUseCase,
    getWidgetsForSavedFavoritesPodcastUseCase,
    getWidgetsForPodcastsHeroCarouselUseCase,
    getFeatureToggleUseCase,
    trackableTeaserEventListener,
    isUserLoggedInUseCase,
    getCurrentPlayingMediaInfoUseCase,
    getPodcastEpisodeProgressUseCase,
    heroBannersImageSizePx,
    widgetsImageSizePx,
    staticTeaserHeadlines,
    false,
    getPodcastWidgetsUseCase,
    getWidgetsForPodcastsUseCase,
    hasAccessToMediaTierUseCase,
    trackAnalyticsEventUseCase,
    continuePlayingPodcastEpisodeUseCase,
    getConnectivityStateUseCase,
    bottomNavigationUtils,
    sendErrorLogUseCase,
    highlightBannerContentMapper,
), FullScreenContentErrorHandling {

    private val sendErrorLogUseCase = sendErrorLogUseCase
    private val errorHandler = fullScreenContentErrorHandler

    // Both flags start true, so the first loadingState is Initial. initialLoading turns false only
    // in the observeErrorEvents branches that do not call reportLoadErrors, so a load that ends
    // with both errors keeps it true.
    private val initialLoading = MutableStateFlow(true)
    private val refreshing = MutableStateFlow(true)

    // contentFlow and loadState are read by observeErrorEvents, which init starts. Kotlin runs
    // initializers in textual order, so both must stay above the init block.
    private val contentFlow = heroCarouselRefreshable.getFlow()
    // Starts as Loading, so refreshing stays true and no error is reported until setLoadState
    // supplies a non-loading value.
    private val loadState = MutableStateFlow<LoadState>(LoadState.Loading)

    // Example: both flags true gives Initial. After the first settled load, initialLoading is
    // false, so a later reload that sets refreshing gives Refresh. distinctUntilChanged drops
    // repeated equal states.
    val loadingState = combine(initialLoading, refreshing) { isInitial, isRefreshing ->
        when {
            isInitial && isRefreshing -> LoadingState.Initial
            isRefreshing -> LoadingState.Refresh
            else -> LoadingState.None
        }
    }
        .distinctUntilChanged()

    init {
        observeErrorEvents()
        observeConnectivity()
    }

    // Shows the hero carousel error only if the teaser error is not a full-screen one; the other code is logged
    private suspend fun reportLoadErrors(contentLoadError: AppError, loadStateError: AppError) {
        // Example: the content error is full-screen and the load-state error is not, so the
        // content error is shown with PO40102 and PO40100 is only logged. If both are full-screen,
        // or neither is, the load-state error is shown with PO40100 and PO40102 is logged.
        val (displayError, displayErrorCode, hiddenErrorCode) = when {
            contentLoadError.isFullScreenError() && !loadStateError.isFullScreenError() -> {
                Triple(
                    first = contentLoadError,
                    second = ErrorCode.PO40102_PodcastHeroTeaserLoadingError,
                    third = ErrorCode.PO40100_GeneralPodcastEditorialViewError,
                )
            }
            else -> {
                Triple(
                    first = loadStateError,
                    second = ErrorCode.PO40100_GeneralPodcastEditorialViewError,
                    third = ErrorCode.PO40102_PodcastHeroTeaserLoadingError,
                )
            }
        }

        // Goes through the override below, so the handler's state and errorState change. The
        // hidden code after it is only logged.
        handleFullScreenContentError(
            viewModelScope,
            displayErrorCode,
            displayError,
        )
        sendErrorLogUseCase(hiddenErrorCode)
    }

    // Shows the no-connection error whenever connectivity is lost
    private fun observeConnectivity() {
        viewModelScope.launch {
            // Every false emission raises the error again. A later settled load in
            // observeErrorEvents calls clearError, which can remove it while still offline.
            connectivityState.filter { !it }.collect {
                handleFullScreenContentError(viewModelScope, ErrorCode.PO40100_GeneralPodcastEditorialViewError, CoreError.Client.NoConnection)
            }
        }
    }

    private fun observeErrorEvents() {
        viewModelScope.launch {
            // combine emits once both flows have produced a value, then on each change of either.
            // The lambda's result is unused and collect() only drives it. Each pass first
            // recomputes refreshing as true while either source is loading.
            combine(
                contentFlow, loadState,
            ) { contentLoadStatus, loadState ->
                refreshing.value = contentLoadStatus.isLoading() || loadState is LoadState.Loading
                val contentLoadError = contentLoadStatus.extractError()
                // Only a LoadState.Error that wraps a LoadEvent.Error yields an AppError. Any
                // other throwable gives null and is handled like a successful load.
                val loadStateError = ((loadState as? LoadState.Error)?.error as? LoadEvent.Error)
                    ?.error
                // Branch order matters: loading suppresses everything, then both errors, then the
                // content error alone, then no error, and finally the load-state error alone.
                when {
                    refreshing.value -> {
                        // errors are not reported while content is still loading
                    }
                    // This is the only path in this flow that reaches the full-screen handler. A
                    // single failing source is logged, not shown.
                    contentLoadError != null && loadStateError != null -> {
                        reportLoadErrors(contentLoadError, loadStateError)
                    }
                    // A hero carousel failure alone is logged with PO40102, and any displayed
                    // error is reset.
                    contentLoadError != null -> {
                        sendErrorLogUseCase(ErrorCode.PO40102_PodcastHeroTeaserLoadingError)
                        clearError()
                        initialLoading.value = false
                    }
                    // Neither source failed, so any displayed error is reset and the initial phase
                    // ends.
                    loadStateError == null -> {
                        clearError()
                        initialLoading.value = false
                    }
                    else -> {
                        // Only the paging load failed. It is logged with PO40100 and not shown.
                        sendErrorLogUseCase(ErrorCode.PO40100_GeneralPodcastEditorialViewError)
                        clearError()
                        initialLoading.value = false
                    }
                }
            }.collect()
        }
    }

    // Returns true only when no full-screen error is set and nothing is refreshing. It reads the
    // current values once and does not observe them.
    override fun isLayoutTv() = errorState.value == FullScreenErrorState.None && !refreshing.value

    override fun reloadWidgets() {
        viewModelScope.launch {
            // first() suspends until connectivityState has a value and then reads it. When that
            // value is not true, nothing is cleared or reloaded, so an existing no-connection
            // error stays.
            if (connectivityState.first() == true) {
                clearError()
                super.reloadWidgets()
            }
        }
    }

    // The getter reads errorHandler.state on every access, so being declared after init does not
    // matter.
    val errorState get() = errorHandler.state

    // Each new value re-runs the combine in observeErrorEvents. MutableStateFlow skips a value
    // equal to the current one.
    fun setLoadState(loadState: LoadState) {
        this.loadState.value = loadState
    }

    // Initial means both flags are set, Refresh means refreshing after initialLoading has ended,
    // and None means nothing is loading.
    enum class LoadingState {
        Initial, Refresh, None
    }

    // Holds the three assisted values so the ViewModelProvider can build this class with them.
    class Factory(
        private val assistedFactory: PodcastsDiscoverViewModelAssistedFactory,
        private val heroBannersImageSizePx: ImageSizePx,
        private val widgetsImageSizePx: ImageSizePx,
        private val staticTeaserHeadlines: List<String>,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is not consulted. Every call builds a new PodcastsDiscoverViewModel from the
         * stored values, and the unchecked cast returns it as T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>) =
            assistedFactory.create(
                heroBannersImageSizePx,
                widgetsImageSizePx,
                staticTeaserHeadlines,
            ) as T
    }

    // Maps each command type to a mobile target. Favorites go through their deeplink, and the
    // upsell dialog uses this module's podcast strings and illustration, with
    // AccessPremiumPodcasts as the missing permission name.
    override fun toNavigationTarget(
        navigationCommand: NavigationCommand,
    ): NavigationTarget = when (navigationCommand) {
        is NavigationCommand.PodcastDetails -> NavigationTarget.Mobile.PodcastDetails(navigationCommand.podcastId)
        is NavigationCommand.PodcastFavorites -> NavigationTarget.Deeplink(navigationCommand.deeplink)
        is NavigationCommand.UpsellDialog -> NavigationTarget.Mobile.UpsellDialog(
            upsellParams = UpsellPopupParams(
                headlineResId = R.string.upsell_popup_podcastdiscover_premium_permission_title,
                copytextResId = R.string.upsell_popup_podcastdiscover_premium_permission_text,
                footnoteResId = R.string.upsell_popup_login,
                closeButtonResId = R.string.upsell_popup_close,
                imageResId = R.drawable.img_upsell_popup_podcast_illustration,
            ),
            upsellUrl = navigationCommand.upsellUrl,
            missingPermission = Permission.Podcasts.AccessPremiumPodcasts.name,
        )
    }

    // Resets the handler state, which also lets isLayoutTv return true again once refreshing is
    // false.
    fun clearError() {
        errorHandler.resetState()
    }

    override fun handleFullScreenContentError(
        viewModelScope: CoroutineScope,
        errorCode: ErrorCode,
        appError: AppError,
    ) {
        // The parameter named viewModelScope shadows the property. Callers here always pass the
        // view model's own scope.
        errorHandler.handleFullScreenContentError(viewModelScope, errorCode, appError)
    }

    // The banner becomes a navigation link first, and that link is converted to a target. The
    // nullable result is returned as it comes.
    override fun resolveBannerTarget(highlightBanner: HighlightBanner): NavigationTarget? {
        return highlightBannerNavigationLinkMapper.map(highlightBanner).toNavigationTarget()
    }
}
