/*
 * Runs the mobile podcast details screen on top of the shared base view model, adding a
 * full-screen error display and a share action. Every injected use case is handed unchanged to the
 * base class. On construction a coroutine watches the base class's refreshable details state,
 * reduces each state to its error, and passes each new error with one fixed error code to the
 * injected error handler. The screen reads that handler's state through errorState. sharePodcast
 * reads the loaded details once and emits their canonical URL on shareEvents, and the nested
 * Factory builds instances through the assisted factory.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.podcast.GetPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodesPageUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodesUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastRrnUseCase
import de.elletec.plus.functionality.podcast.PlayPausePodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetFirstFreeEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForContentUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForGenreUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationMultipurposeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase
import de.elletec.plus.functionality.podcast.download.CancelDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DeleteDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.entities.PodcastDetails
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.spotlight.GetSpotlightToggleForPodcastUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.OnTrackableTeaserEventListener
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.general.loading.refresh.extractError
import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastDetailsViewModel
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeDownloadAllowedUseCase
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeItemPagesUseCase
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * isTablet, podcastId and imageSizes are assisted arguments that the caller supplies per screen
 * through the assisted factory; all other parameters come from the dependency graph. Every
 * parameter is forwarded to the base class, and only fullScreenContentErrorHandler is also kept
 * here.
 */
class PodcastDetailsViewModel @AssistedInject constructor(
    @Assisted isTablet: Boolean,
    @Assisted podcastId: String,
    @Assisted imageSizes: BasePodcastDetailsViewModel.ImageSizes,
    basePlayPodcastEpisodeUseCase: BasePlayPodcastEpisodeUseCase,
    cancelDownloadPodcastEpisodeUseCase: CancelDownloadPodcastEpisodeUseCase,
    deleteDownloadPodcastEpisodeUseCase: DeleteDownloadPodcastEpisodeUseCase,
    downloadPodcastEpisodeUseCase: DownloadPodcastEpisodeUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getFirstFreeEpisodeUseCase: GetFirstFreeEpisodeUseCase,
    getMediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
    getPodcastDetailsUseCase: GetPodcastDetailsUseCase,
    getPodcastEpisodeDownloadAllowedUseCase: GetPodcastEpisodeDownloadAllowedUseCase,
    getPodcastEpisodeItemPagesUseCase: GetPodcastEpisodeItemPagesUseCase,
    getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCaseImpl,
    getPodcastEpisodesPageUseCase: GetPodcastEpisodesPageUseCase,
    getPodcastEpisodesUseCase: GetPodcastEpisodesUseCaseImpl,
    getPodcastRecommendationForContentUseCase: GetPodcastRecommendationForContentUseCase,
    getPodcastRecommendationForGenreUseCase: GetPodcastRecommendationForGenreUseCase,
    getPodcastRecommendationMultipurposeUseCase: GetPodcastRecommendationMultipurposeUseCase,
    getPodcastRrnUseCase: GetPodcastRrnUseCase,
    getSpotlightToggleForPodcastUseCase: GetSpotlightToggleForPodcastUseCase,
    hasPodcastPremiumAccessUseCase: HasPodcastPremiumAccessUseCase,
    isMultiPurposeRecommendationsRowEnabledUseCase: IsMultiPurposeRecommendationsRowEnabledUseCase,
    logger: Logger,
    playPausePodcastEpisodeUseCase: PlayPausePodcastEpisodeUseCase,
    togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    trackableTeaserEventListener: OnTrackableTeaserEventListener,
    fullScreenContentErrorHandler: FullScreenContentErrorHandler,
) : BasePodcastDetailsViewModel(
    podcastId = podcastId,
    imageSizes = imageSizes,
    isTablet = isTablet,
    getPodcastDetailsUseCase = getPodcastDetailsUseCase,
    getPodcastRrnUseCase = getPodcastRrnUseCase,
    getPodcastRecommendationForContentUseCase = getPodcastRecommendationForContentUseCase,
    getPodcastRecommendationForGenreUseCase = getPodcastRecommendationForGenreUseCase,
    getPodcastRecommendationMultipurposeUseCase = getPodcastRecommendationMultipurposeUseCase,
    getSpotlightToggleForPodcastUseCase = getSpotlightToggleForPodcastUseCase,
    getFeatureToggleUseCase = getFeatureToggleUseCase,
    isMultiPurposeRecommendationsRowEnabledUseCase = isMultiPurposeRecommendationsRowEnabledUseCase,
    getPodcastEpisodeItemPagesUseCase = getPodcastEpisodeItemPagesUseCase,
    trackableTeaserEventListener = trackableTeaserEventListener,
    getPodcastEpisodeProgressUseCase = getPodcastEpisodeProgressUseCase,
    getCurrentPlayingMediaInfoUseCase = getCurrentPlayingMediaInfoUseCase,
    getPodcastEpisodesPageUseCase = getPodcastEpisodesPageUseCase,
    getPodcastEpisodesUseCase = getPodcastEpisodesUseCase,
    togglePlayPauseMediaPlayerUseCase = togglePlayPauseMediaPlayerUseCase,
    trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
    basePlayPodcastEpisodeUseCase = basePlayPodcastEpisodeUseCase,
    playPausePodcastEpisodeUseCase = playPausePodcastEpisodeUseCase,
    getFirstFreeEpisodeUseCase = getFirstFreeEpisodeUseCase,
    hasPodcastPremiumAccessUseCase = hasPodcastPremiumAccessUseCase,
    downloadPodcastEpisodeUseCase = downloadPodcastEpisodeUseCase,
    cancelDownloadPodcastEpisodeUseCase = cancelDownloadPodcastEpisodeUseCase,
    deleteDownloadPodcastEpisodeUseCase = deleteDownloadPodcastEpisodeUseCase,
    getPodcastEpisodeDownloadAllowedUseCase = getPodcastEpisodeDownloadAllowedUseCase,
    getMediaPlayerProgressUseCase = getMediaPlayerProgressUseCase,
    logger = logger,
), FullScreenContentErrorHandling {

    // The same handler instance backs errorState, handleFullScreenContentError and the reset in
    // onRefresh, so the error the screen shows and the error that gets cleared are one state.
    private val fullScreenErrorHandler = fullScreenContentErrorHandler

    // With default arguments there is no replay and no buffer. emit suspends until every current
    // collector has taken the URL, and a URL emitted while nothing collects is dropped, so the UI
    // must be collecting before sharePodcast is called.
    private val shareFlow = MutableSharedFlow<String>()
    // This is an upcast of the same object, so outside code can collect share URLs but cannot emit
    // them.
    val shareEvents = shareFlow as SharedFlow<String>

    // This init block comes after fullScreenErrorHandler is declared, so the handler is already
    // assigned when the observer starts and forwards its first error.
    init {
        observeErrorEvents()
    }

    /**
     * Returns the errorState that is used by the implementation of the [FullScreenContentErrorHandling].
     */
    val errorState
        get() = fullScreenErrorHandler.state

    // The collector lives as long as viewModelScope and stops when the view model is cleared. For
    // example, states Error(A) then Error(A) with nothing in between map to A, A;
    // distinctUntilChanged keeps one A, so the handler is called once.
    private fun observeErrorEvents() {
        viewModelScope.launch {
            // Non-error states are dropped after distinctUntilChanged. So an error equal to the
            // previous one is shown again when a loading or success state came between them.
            podcastDetailsRefreshable.state
                .map { state -> state.extractError() }
                .distinctUntilChanged()
                .filterNotNull()
                .collect {
                    // viewModelScope is passed on so that any work the handler starts is tied to
                    // this view model's lifetime. Every error from this page is reported with the
                    // same page-loading error code.
                    handleFullScreenContentError(
                        viewModelScope,
                        ErrorCode.PO40120_PodcastDetailPageLoadingError,
                        it,
                    )
                }
        }
    }

    // Fulfils FullScreenContentErrorHandling by delegating to the stored handler. The
    // viewModelScope parameter shadows the property of the same name, so the handler uses whatever
    // scope the caller passes.
    override fun handleFullScreenContentError(
        viewModelScope: CoroutineScope,
        errorCode: ErrorCode,
        appError: AppError,
    ) {
        fullScreenErrorHandler.handleFullScreenContentError(viewModelScope, errorCode, appError)
    }

    /**
     * Refreshes the podcast and resets the fullscreen error.
     */
    override fun onRefresh() {
        // Reloading starts before the error is cleared. A later error is shown again once the
        // observer has seen a non-error state since the last one.
        super.onRefresh()
        fullScreenErrorHandler.resetState()
    }

    // Does nothing visible when the details have no canonical URL, and when no collector is
    // attached to shareEvents.
    fun sharePodcast() {
        viewModelScope.launch {
            // first() suspends until podcastDetails yields a value and then takes only that value.
            // A null value or a null canonicalUrl both give a null url.
            val url = (podcastDetails.first() as PodcastDetails?)?.canonicalUrl
            if (url != null) {
                // Runs inside the launched coroutine, so a suspending emit never blocks the caller
                // of sharePodcast.
                shareFlow.emit(url)
            }
        }
    }

    // Holds the per-screen arguments so that ViewModelProvider can create the view model when none
    // exists yet for its owner.
    class Factory(
        private val assistedFactory: PodcastDetailsViewModelAssistedFactory,
        private val podcastId: String,
        private val podcastCoverImageSizePx: ImageSizePx,
        private val episodeItemImageSizePx: ImageSizePx,
        private val recommendationItemImageSizePx: ImageSizePx,
        private val isTablet: Boolean,
    ) : ViewModelProvider.Factory {
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            // modelClass is not checked. The factory always builds a PodcastDetailsViewModel, so
            // callers must request that class. podcastId and isTablet are passed by position and
            // must stay first and third to match the assisted factory's parameter order.
            @Suppress("UNCHECKED_CAST") return assistedFactory.create(
                podcastId,
                imageSizes = BasePodcastDetailsViewModel.ImageSizes(
                    podcastCoverImageSizePx = podcastCoverImageSizePx,
                    episodeItemImageSizePx = episodeItemImageSizePx,
                    recommendationItemImageSizePx = recommendationItemImageSizePx,
                ),
                isTablet,
            ) as T
        }
    }
}
