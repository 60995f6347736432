/*
 * Drives the mobile podcast episode detail screen on top of a shared base view model, which
 * supplies the episode, podcast details, download state and navigation events. It adds one-shot
 * event streams for sharing, offline notices and download results. It sends the download button
 * through an allowance check and then picks start, cancel or delete from the current download
 * state. It forwards episode loading errors to a full-screen error handler. Each user action
 * launches in viewModelScope and reads the current episode with first(); the public isOffline
 * flag, which this class only reads, decides whether cancel and delete run at once or through a
 * confirmation dialog.
 */
package de.elletec.plus.ui.mobile.podcasts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.podcast.GetPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeRrnUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeWithAccessUseCase
import de.elletec.plus.functionality.podcast.GetPodcastRrnUseCase
import de.elletec.plus.functionality.podcast.PlayPausePodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForContentUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForGenreUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationMultipurposeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase
import de.elletec.plus.functionality.podcast.download.CancelDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DeleteDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.GetDownloadFeatureToggleUseCase
import de.elletec.plus.functionality.podcast.download.GetPodcastEpisodeDownloadProgressUseCase
import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.general.loading.refresh.errorOrNull
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.podcasts.viewmodel.BasePodcastEpisodeDetailsViewModel
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetLatestPodcastEpisodeIdUseCase
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeDownloadAllowedUseCase
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodePremiumLabelStateUseCase
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandler
import de.elletec.plus.ui.mobile.common.fullerrorscreen.FullScreenContentErrorHandling
import de.elletec.plus.ui.mobile.common.utils.HandleLayoutChange
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

/**
 * The four assisted arguments come from Factory through the assisted factory; the other
 * dependencies are injected, and most are handed straight to the base class.
 */
class PodcastEpisodeDetailsViewModel @AssistedInject constructor(
    @Assisted("podcastEpisodeId")
    episodeId: String,
    @Assisted("heroBannersImageSizePx")
    heroBannersImageSizePx: ImageSizePx,
    @Assisted("podcastId")
    podcastId: String,
    @Assisted("recommendationItemImageSizePx")
    recommendationItemImageSizePx: ImageSizePx,
    private val fullScreenContentErrorHandler: FullScreenContentErrorHandler,
    private val getPodcastEpisodeDownloadAllowedUseCase: GetPodcastEpisodeDownloadAllowedUseCase,
    private val downloadPodcastEpisodeUseCase: DownloadPodcastEpisodeUseCase,
    private val cancelDownloadPodcastEpisodeUseCase: CancelDownloadPodcastEpisodeUseCase,
    private val deleteDownloadPodcastEpisodeUseCase: DeleteDownloadPodcastEpisodeUseCase,
    basePlayPodcastEpisodeUseCase: BasePlayPodcastEpisodeUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    getDownloadFeatureToggleUseCase: GetDownloadFeatureToggleUseCase,
    getFavoriteToggleForPodcastEpisodeUseCase: GetFavoriteToggleForPodcastEpisodeUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getLatestPodcastEpisodeIdUseCase: GetLatestPodcastEpisodeIdUseCase,
    getMediaProgressUseCase: GetMediaProgressUseCase,
    getPodcastDetailsUseCase: GetPodcastDetailsUseCase,
    getPodcastEpisodeDownloadProgressUseCase: GetPodcastEpisodeDownloadProgressUseCase,
    getPodcastEpisodePremiumLabelStateUseCase: GetPodcastEpisodePremiumLabelStateUseCase,
    getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCaseImpl,
    getPodcastEpisodeRrnUseCase: GetPodcastEpisodeRrnUseCase,
    getPodcastEpisodeWithAccessUseCase: GetPodcastEpisodeWithAccessUseCase,
    getPodcastRecommendationForContentUseCase: GetPodcastRecommendationForContentUseCase,
    getPodcastRecommendationForGenreUseCase: GetPodcastRecommendationForGenreUseCase,
    getPodcastRecommendationMultipurposeUseCase: GetPodcastRecommendationMultipurposeUseCase,
    getPodcastRrnUseCase: GetPodcastRrnUseCase,
    hasPodcastPremiumAccessUseCase: HasPodcastPremiumAccessUseCase,
    isMultiPurposeRecommendationsRowEnabledUseCase: IsMultiPurposeRecommendationsRowEnabledUseCase,
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    logger: Logger,
    playPausePodcastEpisodeUseCase: PlayPausePodcastEpisodeUseCase,
    trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase
) : BasePodcastEpisodeDetailsViewModel(
    recommendationItemImageSizePx = recommendationItemImageSizePx,
    getPodcastDetailsUseCase = getPodcastDetailsUseCase,
    getPodcastRrnUseCase = getPodcastRrnUseCase,
    getPodcastEpisodeRrnUseCase = getPodcastEpisodeRrnUseCase,
    getPodcastEpisodeWithAccessUseCase = getPodcastEpisodeWithAccessUseCase,
    getPodcastRecommendationForContentUseCase = getPodcastRecommendationForContentUseCase,
    getPodcastRecommendationForGenreUseCase = getPodcastRecommendationForGenreUseCase,
    getPodcastRecommendationMultipurposeUseCase = getPodcastRecommendationMultipurposeUseCase,
    getFeatureToggleUseCase = getFeatureToggleUseCase,
    isMultiPurposeRecommendationsRowEnabledUseCase = isMultiPurposeRecommendationsRowEnabledUseCase,
    getPodcastEpisodeProgressUseCase = getPodcastEpisodeProgressUseCase,
    getMediaProgressUseCase = getMediaProgressUseCase,
    getDownloadFeatureToggleUseCase = getDownloadFeatureToggleUseCase,
    basePlayPodcastEpisodeUseCase = basePlayPodcastEpisodeUseCase,
    hasPodcastPremiumAccessUseCase = hasPodcastPremiumAccessUseCase,
    getFavoriteToggleForPodcastEpisodeUseCase = getFavoriteToggleForPodcastEpisodeUseCase,
    isUserLoggedInUseCase = isUserLoggedInUseCase,
    getPodcastEpisodeDownloadProgressUseCase = getPodcastEpisodeDownloadProgressUseCase,
    trackAnalyticsEventUseCase = trackAnalyticsEventUseCase,
    playPausePodcastEpisodeUseCase = playPausePodcastEpisodeUseCase,
    logger = logger,
    getPodcastEpisodePremiumLabelStateUseCase = getPodcastEpisodePremiumLabelStateUseCase,
    getLatestPodcastEpisodeIdUseCase = getLatestPodcastEpisodeIdUseCase,
    podcastId = podcastId,
    episodeId = episodeId,
    heroBannersImageSizePx = heroBannersImageSizePx
), HandleLayoutChange,
    FullScreenContentErrorHandling {

    // With no replay and no buffer, emit suspends until every current collector has taken the
    // value, and a value emitted while nothing collects is lost, so the screen must already be
    // collecting when an action fires.
    private val mutableShareEvents = MutableSharedFlow<String>()
    // Carries the episode's canonical URL for the screen to share.
    val shareEvents: SharedFlow<String> = mutableShareEvents

    // Emits once each time an action is refused because isOffline is true.
    private val mutableOfflineNotices = MutableSharedFlow<Unit>()
    val offlineNotices: SharedFlow<Unit> = mutableOfflineNotices

    // Exposed only as a plain Flow; it carries the start, start-failed, cancel and delete results
    // of download actions.
    private val mutableDownloadEvents = MutableSharedFlow<DownloadEvent>()
    val downloadEvents: Flow<DownloadEvent> = mutableDownloadEvents

    // Holds a nullable connectivity value; it is read only in
    // navigateBackAfterDeletionWhenOffline, where a null is treated as unknown.
    private val connectivityState = getConnectivityStateUseCase.observeConnectivityState()

    // Starts the error collection as soon as the instance is built, so a loading error reaches the
    // handler even before the screen reads errorState.
    init {
        observeErrorEvents()
    }

    // Delegates on every read, so the screen always sees the handler's current state object.
    val errorState
        get() = fullScreenContentErrorHandler.state

    // Defaults to false, meaning online; onContextMenuClick and both download request helpers
    // branch on it.
    var isOffline: Boolean = false

    // Set by the screen: tablets ask the multipurpose row for landscape artwork.
    private var isTabletDevice: Boolean = false

    fun setIsTabletDevice(isTablet: Boolean) {
        isTabletDevice = isTablet
    }

    // Returns false until setIsTabletDevice(true) is called, so phones leave the multipurpose rows
    // out of the episode feed.
    override fun multiPurposeRowsIncludedInEpisodeFeed(): Boolean = isTabletDevice

    // Invalidates the base items first and then clears any full-screen error, so the error screen
    // is dismissed while the reload runs. A new loading error then shows it again through
    // observeErrorEvents.
    fun refreshAll() {
        invalidateItems()
        fullScreenContentErrorHandler.resetState()
    }

    // Entry point for the screen, for example from the download dialog; it cancels without
    // checking isOffline.
    fun onCancelDownloadedEpisode() {
        cancelDownloadedEpisode()
    }

    // Deletes without checking isOffline, and afterwards may navigate back when the device reports
    // no connection.
    fun onDeleteDownloadedEpisode() {
        deleteDownloadedEpisode()
    }

    fun onDownloadClick() {
        handleDownload()
    }

    // When offline, only the notice is emitted and nothing is awaited. Otherwise both base flows
    // are awaited, and nothing is emitted if either the episode or the details value is null.
    fun onContextMenuClick() {
        viewModelScope.launch {
            if (isOffline) {
                mutableOfflineNotices.emit(Unit)
                return@launch
            }

            // first() suspends until the base flow has produced a value, so a tap during the first
            // load waits rather than failing.
            val episode = podcastEpisode.first().media
            val access = definedPodcastDetailsState.first()

            if (access != null && episode != null) {
                // podcastId is filled from the base class's podcastRrn, not from the constructor's
                // podcastId, and the subtitle is the podcast title.
                val params = PodcastContextMenuParams(
                    type = ContextMenuType.PODCAST_EPISODE,
                    podcastId = podcastRrn,
                    podcastEpisodeId = episode.id,
                    canonicalUrl = episode.canonicalUrl,
                    title = episode.title,
                    subtitle = access.podcastDetails.title,
                    imageUrl = episode.coverImageUrl
                )

                _navigationEvents.emit(NavigationEvent.PodcastContextMenu(params))
            }
        }
    }

    // Has no offline check; if no episode is loaded yet, nothing is emitted.
    fun sharePodcastEpisode() {
        viewModelScope.launch {
            val episode = podcastEpisode.first().media
            if (episode != null) {
                mutableShareEvents.emit(episode.canonicalUrl)
            }
        }
    }

    // Returns silently when no episode is loaded. The cancel event is emitted only after
    // cancelDownload returns; if that call throws, no event is sent.
    private fun cancelDownloadedEpisode() {
        viewModelScope.launch {
            val episode = podcastEpisode.first().media ?: return@launch

            cancelDownloadPodcastEpisodeUseCase.cancelDownload(episode.id)
            mutableDownloadEvents.emit(DownloadEvent.CancelDownload)
        }
    }

    // Runs in its own coroutine, so callers such as onDeleteDownloadRequested do not wait for the
    // deletion.
    private fun deleteDownloadedEpisode() {
        viewModelScope.launch {
            val episode = podcastEpisode.first().media ?: return@launch

            deleteDownloadPodcastEpisodeUseCase.deleteDownload(episode.id)

            // Inform the UI about deleting the audio download.
            mutableDownloadEvents.emit(DownloadEvent.DeleteDownload)

            // Looks at the connectivity flow rather than isOffline, so the two can disagree.
            navigateBackAfterDeletionWhenOffline()
        }
    }

    // Example: the download is allowed and podcastDownloadState is Finished. Online, a
    // DownloadDialog with isFullyDownloaded true is emitted; offline, the delete runs at once.
    // Without an episode or details, nothing happens.
    private fun handleDownload() {
        viewModelScope.launch {
            // Get access to current podcast episode and details
            val episode = podcastEpisode.first().media
            val access = definedPodcastDetailsState.first()
            val details = access?.podcastDetails

            if (episode != null && details != null) {
                // check whether the download is allowed, otherwise show the upsell dialog
                if (!getPodcastEpisodeDownloadAllowedUseCase.invoke(episode)) {
                    _navigationEvents.emit(
                        NavigationEvent.UpsellDialogDownload(details.canonicalUrl)
                    )
                    return@launch
                }

                // Reads a snapshot of the state at this moment; a change right after the tap is
                // not seen by this branch.
                when (podcastDownloadState.value) {
                    // download is ongoing or waiting, so request cancelling it.
                    is DownloadState.Downloading, DownloadState.Waiting -> onCancelDownloadRequested(episode.id)

                    // episode is downloaded, so request deleting it
                    is DownloadState.Finished -> onDeleteDownloadRequested(episode.id)

                    // all other states start the download
                    else -> {
                        // start the download in the usecase
                        val downloadStarted = downloadPodcastEpisodeUseCase.download(episode, details)

                        if (downloadStarted) {
                            mutableDownloadEvents.emit(DownloadEvent.StartDownload)
                        } else {
                            mutableDownloadEvents.emit(DownloadEvent.StartingDownloadFailed)
                        }
                    }
                }
            }
        }
    }

    // Online, the deletion is left to the dialog the screen shows; offline, it runs without
    // confirmation.
    private suspend fun onDeleteDownloadRequested(podcastEpisodeId: String) {
        if (isOffline) {
            deleteDownloadedEpisode()
        } else {
            // isFullyDownloaded true tells the dialog the episode is fully stored, which separates
            // it from the cancel case.
            _navigationEvents.emit(
                NavigationEvent.DownloadDialog(
                    podcastEpisodeId = podcastEpisodeId,
                    isFullyDownloaded = true
                )
            )
        }
    }

    // Mirrors onDeleteDownloadRequested for Downloading and Waiting states; the dialog gets
    // isFullyDownloaded false.
    private suspend fun onCancelDownloadRequested(podcastEpisodeId: String) {
        if (isOffline) {
            cancelDownloadedEpisode()
        } else {
            _navigationEvents.emit(
                NavigationEvent.DownloadDialog(
                    podcastEpisodeId = podcastEpisodeId,
                    isFullyDownloaded = false
                )
            )
        }
    }

    // Only an explicit false from the first connectivity value navigates back; true or null keeps
    // the screen open. For example, a first value of null after a delete leaves the user on the
    // page.
    private fun navigateBackAfterDeletionWhenOffline() {
        viewModelScope.launch {
            val isConnected = connectivityState.first()
            if (isConnected != null && !isConnected) {
                _navigationEvents.emit(NavigationEvent.Back)
            }
        }
    }

    /**
     * Observes the error flow and handle errors
     *
     */
    private fun observeErrorEvents() {
        // observe the episode loading state and forward its errors
        // to the FullScreenContentErrorHandler.
        viewModelScope.launch {

            // errorOrNull maps each loading state to its error or null, and filterNotNull keeps
            // only real errors, so every failed load reports once with the fixed page-loading
            // code.
            podcastEpisodeRefreshable.flow.errorOrNull().filterNotNull().collect { error ->
                handleFullScreenContentError(
                    viewModelScope,
                    ErrorCode.PO40120_PodcastDetailPageLoadingError,
                    error
                )
            }
        }
    }

    // Implements FullScreenContentErrorHandling by delegating straight to the injected handler,
    // which owns the error state.
    override fun handleFullScreenContentError(
        viewModelScope: CoroutineScope,
        errorCode: ErrorCode,
        appError: AppError
    ) {
        fullScreenContentErrorHandler.handleFullScreenContentError(viewModelScope, errorCode, appError)
    }

    // The unchecked cast is needed because create ignores modelClass and always builds this view
    // model type.
    @Suppress("UNCHECKED_CAST")
    class Factory(
        private val assistedFactory: PodcastEpisodeDetailsViewModelAssistedFactory,
        private val podcastId: String,
        private val episodeId: String,
        private val heroBannersImageSizePx: ImageSizePx,
        private val recommendationItemImageSizePx: ImageSizePx) :
        ViewModelProvider.Factory {

        /**
         * The named arguments are passed in a different order than the constructor declares them;
         * they still match because they are passed by name.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(
                podcastId = podcastId,
                episodeId = episodeId,
                heroBannersImageSizePx = heroBannersImageSizePx,
                recommendationItemImageSizePx = recommendationItemImageSizePx,
            ) as T
        }
    }
}
