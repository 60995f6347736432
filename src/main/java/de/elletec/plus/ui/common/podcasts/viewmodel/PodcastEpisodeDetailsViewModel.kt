/*
 * Backs the podcast episode details screen: it turns a set of use cases into flows of screen state
 * and turns user actions into one-shot events. Each data source is wrapped in a refreshable, and
 * its flow is mapped or combined into the episode with progress, the play button, the loading
 * flag, the recommendation rows and the download state. Action methods launch coroutines in
 * viewModelScope that wait for the first value of these flows, call a use case, then emit a
 * NavigationEvent or DownloadEvent for the screen to collect. Factory creates an instance through
 * the assisted factory, passing in the podcast id, episode id, image sizes and tablet flag.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.MediaRecommendation
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaprogress.GetMediaProgressUseCase
import de.elletec.plus.functionality.podcast.GetPodcastDetailsUseCase
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeProgressUseCaseImpl
import de.elletec.plus.functionality.podcast.GetPodcastEpisodeWithAccessUseCase
import de.elletec.plus.functionality.podcast.PlayPausePodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.BasePlayPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForContentUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationForGenreUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.GetPodcastRecommendationMultipurposeUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.HasPodcastPremiumAccessUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.IsMultiPurposeRecommendationsRowEnabledUseCase
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult
import de.elletec.plus.functionality.podcast.download.CancelDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DeleteDownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.DownloadPodcastEpisodeUseCase
import de.elletec.plus.functionality.podcast.download.GetDownloadFeatureToggleUseCase
import de.elletec.plus.functionality.podcast.download.GetPodcastEpisodeDownloadProgressUseCase
import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.refreshIsLoading
import de.elletec.plus.ui.common.general.loading.refresh.refreshLoading
import de.elletec.plus.ui.common.general.loading.refresh.refreshLoadingError
import de.elletec.plus.ui.common.general.loading.refresh.refreshLoadingState
import de.elletec.plus.ui.common.podcasts.model.PlayButtonState
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodeDownloadAllowedUseCase
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodePremiumLabelStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class PodcastEpisodeDetailsViewModel @AssistedInject constructor(
    @Assisted("recommendations")
    recommendationItemImageSizePx: ImageSizePx,

    @Assisted("tablet")
    isTablet: Boolean,

    getPodcastDetailsUseCase: GetPodcastDetailsUseCase,
    getPodcastEpisodeWithAccessUseCase: GetPodcastEpisodeWithAccessUseCase,
    getPodcastRecommendationForContentUseCase: GetPodcastRecommendationForContentUseCase,
    getPodcastRecommendationForGenreUseCase: GetPodcastRecommendationForGenreUseCase,
    getPodcastRecommendationMultipurposeUseCase: GetPodcastRecommendationMultipurposeUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    isMultiPurposeRecommendationsRowEnabledUseCase: IsMultiPurposeRecommendationsRowEnabledUseCase,
    getPodcastEpisodeProgressUseCase: GetPodcastEpisodeProgressUseCaseImpl,
    getMediaProgressUseCase: GetMediaProgressUseCase,
    getDownloadFeatureToggleUseCase: GetDownloadFeatureToggleUseCase,
    basePlayPodcastEpisodeUseCase: BasePlayPodcastEpisodeUseCase,
    hasPodcastPremiumAccessUseCase: HasPodcastPremiumAccessUseCase,
    getFavoriteToggleForPodcastEpisodeUseCase: GetFavoriteToggleForPodcastEpisodeUseCase,
    isUserLoggedInUseCase: IsUserLoggedInUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    private val getPodcastEpisodeDownloadProgressUseCase: GetPodcastEpisodeDownloadProgressUseCase,

    @Assisted
    private val podcastId: String,

    @Assisted
    private val episodeId: String,

    @Assisted
    private val heroBannersImageSizePx: ImageSizePx,

    private val logger: Logger,
    private val playPausePodcastEpisodeUseCase: PlayPausePodcastEpisodeUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val getPodcastEpisodePremiumLabelStateUseCase: GetPodcastEpisodePremiumLabelStateUseCase,
    private val downloadPodcastEpisodeUseCase: DownloadPodcastEpisodeUseCase,
    private val cancelDownloadPodcastEpisodeUseCase: CancelDownloadPodcastEpisodeUseCase,
    private val deleteDownloadPodcastEpisodeUseCase: DeleteDownloadPodcastEpisodeUseCase,
    private val getPodcastEpisodeDownloadAllowedUseCase: GetPodcastEpisodeDownloadAllowedUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel() {

    // One-shot navigation requests for the screen; each is emitted once on navigationEvents and is
    // not kept as state.
    sealed class NavigationEvent {
        data class PodcastDetails(val podcastId: String) : NavigationEvent()
        data class PodcastContextMenu(val params: PodcastContextMenuParams) : NavigationEvent()
        data object Back : NavigationEvent()
        data class DownloadDialog(
            val podcastEpisodeId: String,
            val isFullyDownloaded: Boolean,
        ) : NavigationEvent()
        data class UpsellDialogPlay(val upsellUrl: String) : NavigationEvent()
        data class UpsellDialogDownload(val upsellUrl: String) : NavigationEvent()
        data class PosterMovieDetails(val movieId: String) : NavigationEvent()
        data class PosterSeriesDetails(val formatId: String) : NavigationEvent()
    }

    // Download outcomes for the screen to react to, emitted after the matching use case call
    // returns.
    sealed class DownloadEvent {
        data object StartDownload : DownloadEvent()
        data object StartingDownloadFailed : DownloadEvent()
        data object DeleteDownload : DownloadEvent()
        data object CancelDownload : DownloadEvent()
    }

    // A MutableSharedFlow with no replay and no buffer, so an event emitted while nothing collects
    // is dropped rather than held for a later collector.
    private val navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEventsFlow: Flow<NavigationEvent> = navigationEvents

    private val downloadEvents = MutableSharedFlow<DownloadEvent>()
    val downloadEventsFlow: Flow<DownloadEvent> = downloadEvents

    val favoriteToggle = getFavoriteToggleForPodcastEpisodeUseCase.execute()

    // The content and genre recommendation loaders both take podcastId, episodeId and the
    // recommendation image size from the constructor.
    private val contentRecommendationsRefreshable = createRefreshable {
        getPodcastRecommendationForContentUseCase.execute(
            podcastId,
            episodeId,
            recommendationItemImageSizePx,
        )
    }
    private val genreRecommendationsRefreshable = createRefreshable {
        getPodcastRecommendationForGenreUseCase.execute(
            podcastId,
            episodeId,
            recommendationItemImageSizePx,
        )
    }
    // Unlike the other two recommendation loaders, this one takes isTablet rather than an image
    // size.
    private val multiPurposeRecommendationsRefreshable = createRefreshable {
        getPodcastRecommendationMultipurposeUseCase.execute(
            podcastId,
            episodeId,
            isTablet,
        )
    }
    private val podcastDetailsRefreshable = createRefreshable {
        getPodcastDetailsUseCase.execute(podcastId)
    }
    private val podcastEpisodeRefreshable = createRefreshable {
        getPodcastEpisodeWithAccessUseCase.execute(episodeId)
    }
    // Progress is requested for a one-element list holding only this episode's Rrn.
    private val podcastEpisodeMediaProgressRefreshable = createRefreshable {
        getMediaProgressUseCase.execute(listOf(Rrn(episodeId)))
    }

    // Gives null both when the loaded data is null and when the list is empty, which lets
    // podcastEpisodeWithProgress fall back to episodeProgress.
    private val episodeMediaProgress = podcastEpisodeMediaProgressRefreshable.flow().map { it.data?.firstOrNull() }
    private val episodeProgress = getPodcastEpisodeProgressUseCase.execute(episodeId)

    private val isEpisodeLoading = podcastEpisodeRefreshable.flow().refreshIsLoading()

    // Eagerly starts collecting as soon as the ViewModel is built, and reads true until the use
    // case's first value arrives.
    val isUserLoggedIn = isUserLoggedInUseCase.execute()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // Most actions below call first() on this flow, so they suspend until the episode has emitted
    // at least one value.
    val episodeLoadingState = podcastEpisodeRefreshable.flow().refreshLoadingState()

    // mapNotNull drops states without data, so podcastDetails.first() in the action methods waits
    // until the details are actually loaded.
    val podcastDetails = podcastDetailsRefreshable.flow()
        .mapNotNull { it.data }

    // Logging and error reporting happen inside map, so they run once for each non-null error on
    // each collector; a null error passes through unchanged.
    val episodeLoadingError = podcastEpisodeRefreshable.flow().refreshLoadingError()
        .map { error ->
            error?.let {
                logger.e(it)
                sendErrorLogUseCase.execute(SendErrorLogUseCase.Reporting.Episode(episodeId), it)
            }
            error
        }

    // Media progress wins when present. For example, if getMediaProgressUseCase yields an empty
    // list, episodeMediaProgress is null and progress from getPodcastEpisodeProgressUseCase is
    // copied in instead.
    val podcastEpisodeWithProgress = combine(
        episodeLoadingState,
        episodeMediaProgress,
        episodeProgress,
    ) { episode, mediaProgress, progress ->
        episode.media.copy(progress = mediaProgress ?: progress)
    }

    // Lazily starts the upstream with the first subscriber, and replay 1 gives later subscribers
    // the last premium label state straight away.
    val hasPremiumAccess = hasPodcastPremiumAccessUseCase()
        .map { hasAccess -> getPodcastEpisodePremiumLabelStateUseCase.execute(hasAccess) }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    // isPlaying needs all three checks. If the player is PLAYING another episode of the same
    // podcast, the episode id check fails and isPlaying is false; a null current item is also
    // false. distinctUntilChanged stops equal states from being emitted again.
    val playButtonState = combine(
        basePlayPodcastEpisodeUseCase.execute(),
        episodeLoadingState,
    ) { currentlyPlaying, mediaWithPermission ->
        PlayButtonState(
            isPlaying = currentlyPlaying?.playerState == MediaPlayerState.PLAYING &&
                currentlyPlaying.podcastEpisodeId == episodeId &&
                currentlyPlaying.podcastId == podcastId,
            resolvedPermission = mediaWithPermission.resolvedPermission,
        )
    }.distinctUntilChanged()

    // The screen counts as loading while any one of the episode or the three recommendation
    // sources is loading.
    val isLoading = combine(
        isEpisodeLoading,
        contentRecommendationsRefreshable.flow().map { it.isLoading },
        genreRecommendationsRefreshable.flow().map { it.isLoading },
        multiPurposeRecommendationsRefreshable.flow().map { it.isLoading },
    ) { episodeLoading, contentLoading, genreLoading, multiPurposeLoading ->
        episodeLoading || contentLoading || genreLoading || multiPurposeLoading
    }

    // Rows come out in the order content, multi-purpose, genre. With rows enabled but the
    // multi-purpose row disabled, the result is [content, genre]; listOfNotNull also drops any
    // source that yields null. With the rows toggle off, the list is empty whatever has loaded.
    val recommendationRowsState = combine(
        contentRecommendationsRefreshable.flow().refreshLoading(),
        multiPurposeRecommendationsRefreshable.flow().refreshLoading(),
        genreRecommendationsRefreshable.flow().refreshLoading(),
        isMultiPurposeRecommendationsRowEnabledUseCase.invoke(),
        getFeatureToggleUseCase.execute(FeatureToggleSpecification.PodcastEpisodeDetailsRecommendationRows),
    ) { contentRecommendations, multiPurposeRecommendations, genreRecommendations,
        isMultiPurposeRowEnabled, areRecommendationRowsEnabled ->
        if (areRecommendationRowsEnabled) {
            listOfNotNull(
                contentRecommendations,
                multiPurposeRecommendations.takeIf { isMultiPurposeRowEnabled },
                genreRecommendations,
            )
        } else {
            emptyList()
        }
    }

    // flatMapLatest cancels the progress subscription for the previous episode value and
    // subscribes again for each new one. If the returned map has no entry for the media id, the
    // state is None. This is also the initial value until a collector starts it, because Lazily
    // only begins on the first subscriber.
    val downloadState = episodeLoadingState
        .flatMapLatest { episode ->
            getPodcastEpisodeDownloadProgressUseCase.execute(listOf(episode.media))
                .map { it[episode.media.id] ?: DownloadState.None }
        }.stateIn(viewModelScope, SharingStarted.Lazily, DownloadState.None)

    // Each episode emission switches to the download toggle flow again, and false is shown until
    // the toggle first emits.
    val downloadEnabled = episodeLoadingState
        .flatMapLatest { getDownloadFeatureToggleUseCase.execute() }
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.Eagerly, false)

    private val connectivityState = getConnectivityStateUseCase.execute()

    // Called by the screen when the page is shown; it only records the page-view event.
    fun onPageShown() {
        trackPageView()
    }

    // Passes the current downloadState.value, which is still None if nothing has collected
    // downloadState yet. A null result from the use case ends the coroutine, and only NO_ACCESS
    // causes an action: the upsell dialog, after waiting for the podcast details.
    fun onPlayEpisodeClicked() {
        viewModelScope.launch {
            val playingResult = playPausePodcastEpisodeUseCase.execute(
                downloadState = downloadState.value,
                podcastId = podcastId,
                episodeId = episodeId,
                maxImageSizePx = heroBannersImageSizePx,
            ) ?: return@launch

            when (playingResult.first) {
                PodcastEpisodePlayingResult.NO_ACCESS -> {
                    val podcastDetails = podcastDetails.first()
                    navigationEvents.emit(NavigationEvent.UpsellDialogPlay(podcastDetails.podcastDetails.upsellUrl))
                }

                else -> Unit
            }
        }
    }

    // Opens the details of this screen's own podcast.
    fun openPodcastDetails() {
        navigateTo(MediaType.PODCAST, podcastId)
    }

    // The podcast details and the episode reload with force = true, while the three recommendation
    // sources use refresh(). The media progress refreshable is not reloaded here.
    fun refresh() {
        podcastDetailsRefreshable.reload(force = true)
        podcastEpisodeRefreshable.reload(force = true)
        contentRecommendationsRefreshable.refresh()
        genreRecommendationsRefreshable.refresh()
        multiPurposeRecommendationsRefreshable.refresh()
    }

    // Same work as refresh().
    fun refreshAll() {
        refresh()
    }

    // Unlike openPodcastDetails, this opens whatever podcast id is passed in.
    fun openPodcast(podcastId: String) {
        navigateTo(MediaType.PODCAST, podcastId)
    }

    // Public entry point that starts cancellation of the running download.
    fun cancelDownload() {
        cancelDownloadedEpisode()
    }

    // Waits for both the episode with progress and the podcast details before building the menu
    // parameters. The podcast title comes from the details, and the remaining fields come from the
    // episode.
    fun onContextMenuClick() {
        viewModelScope.launch {
            val episode = podcastEpisodeWithProgress.first()
            val podcastDetailsWithAccess = podcastDetails.first()
            val params = PodcastContextMenuParams(
                ContextMenuType.PODCAST_EPISODE,
                podcastId,
                episode.id,
                episode.podcastName,
                episode.genre,
                podcastDetailsWithAccess.podcastDetails.title,
                episode.imageUrl,
            )
            navigationEvents.emit(NavigationEvent.PodcastContextMenu(params))
        }
    }

    // Public entry point that deletes the downloaded episode.
    fun deleteDownload() {
        deleteDownloadedEpisode()
    }

    // Maps the recommendation's media type to a navigation event through navigateTo.
    fun onRecommendationClick(item: MediaRecommendation) {
        navigateTo(item.mediaType, item.id)
    }

    // Public entry point for the download button; the logic is in handleDownload.
    fun onDownloadClicked() {
        handleDownload()
    }

    // Keeps the runtime arguments so create can hand them to the assisted factory.
    class Factory(
        private val assistedFactory: PodcastEpisodeDetailsViewModelAssistedFactory,
        private val podcastId: String,
        private val episodeId: String,
        private val heroBannersImageSizePx: ImageSizePx,
        private val recommendationItemImageSizePx: ImageSizePx,
        private val isTablet: Boolean,
    ) : ViewModelProvider.Factory {

        /**
         * modelClass is ignored and the result is cast to T without a check, so this factory is
         * meant only for PodcastEpisodeDetailsViewModel.
         */
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(
                podcastId = podcastId,
                episodeId = episodeId,
                heroBannersImageSizePx = heroBannersImageSizePx,
                recommendationItemImageSizePx = recommendationItemImageSizePx,
                isTablet = isTablet,
            ) as T
        }
    }

    // The id comes from the loaded episode's media, and the CancelDownload event is emitted only
    // after the cancel use case returns.
    private fun cancelDownloadedEpisode() {
        viewModelScope.launch {
            val episode = episodeLoadingState.first().media
            cancelDownloadPodcastEpisodeUseCase.execute(episode.id)
            downloadEvents.emit(DownloadEvent.CancelDownload)
        }
    }

    // Steps run in order: delete, emit DeleteDownload, then check connectivity. When offline, this
    // may send the user back to the previous screen.
    private fun deleteDownloadedEpisode() {
        viewModelScope.launch {
            val episode = episodeLoadingState.first()
            deleteDownloadPodcastEpisodeUseCase.execute(episode.media.id)
            downloadEvents.emit(DownloadEvent.DeleteDownload)
            navigateBackAfterDeletionWhenOffline()
        }
    }

    // Waits for the episode to load and tracks the loaded media id rather than the episodeId
    // argument.
    private fun trackPageView() {
        viewModelScope.launch {
            val pageViewId = episodeLoadingState
                .map { it.media.id }
                .first()

            val event = AnalyticsEvent.PageView(
                trackableContent = PodcastTrackableContent.Episode(episodeRrn = Rrn(pageViewId)),
            )
            trackAnalyticsEventUseCase.execute(event)
        }
    }

    // The allowance check comes first, so a blocked download always shows the upsell dialog
    // whatever the download state. After that, Downloading or Waiting opens the dialog with
    // isFullyDownloaded false and Finished opens it with true. Any other state starts a download,
    // and the boolean result picks StartDownload or StartingDownloadFailed.
    private fun handleDownload() {
        viewModelScope.launch {
            val episode = podcastEpisodeWithProgress.first()
            val podcastDetails = podcastDetails.first().podcastDetails

            val downloadAllowed = getPodcastEpisodeDownloadAllowedUseCase.execute(episode)
            if (!downloadAllowed) {
                navigationEvents.emit(NavigationEvent.UpsellDialogDownload(podcastDetails.upsellUrl))
                return@launch
            }

            // downloadState is a StateFlow, so first() returns its current value at once.
            when (downloadState.first()) {
                is DownloadState.Downloading, DownloadState.Waiting -> {
                    navigationEvents.emit(
                        NavigationEvent.DownloadDialog(
                            podcastEpisodeId = episode.id,
                            isFullyDownloaded = false,
                        ),
                    )
                    return@launch
                }

                is DownloadState.Finished -> {
                    navigationEvents.emit(
                        NavigationEvent.DownloadDialog(
                            podcastEpisodeId = episode.id,
                            isFullyDownloaded = true,
                        ),
                    )
                    return@launch
                }

                else -> {
                    if (downloadPodcastEpisodeUseCase.execute(episode, podcastDetails)) {
                        downloadEvents.emit(DownloadEvent.StartDownload)
                    } else {
                        downloadEvents.emit(DownloadEvent.StartingDownloadFailed)
                    }
                }
            }
        }
    }

    // firstOrNull takes the first connectivity value, or null if the flow ends without emitting.
    // Only an explicit false sends Back, so a null value leaves the screen open.
    private fun navigateBackAfterDeletionWhenOffline() {
        viewModelScope.launch {
            val connected = connectivityState.firstOrNull()
            if (connected == false) {
                navigationEvents.emit(NavigationEvent.Back)
            }
        }
    }

    // Only PODCAST, MOVIE and SERIES lead anywhere; for any other media type nothing is emitted.
    private fun navigateTo(mediaType: MediaType, id: String) {
        viewModelScope.launch {
            when (mediaType) {
                MediaType.PODCAST -> navigationEvents.emit(NavigationEvent.PodcastDetails(id))
                MediaType.MOVIE -> navigationEvents.emit(NavigationEvent.PosterMovieDetails(id))
                MediaType.SERIES -> navigationEvents.emit(NavigationEvent.PosterSeriesDetails(id))
                else -> Unit
            }
        }
    }
}
