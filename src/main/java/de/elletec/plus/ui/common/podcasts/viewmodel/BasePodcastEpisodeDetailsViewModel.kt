/*
 * Builds the state for a podcast episode details screen out of reactive use cases. The podcast id
 * is resolved to a podcast RRN synchronously, and the episode id to an episode RRN asynchronously.
 * The episode, its playback and listening progress, its download state and the play button state
 * all hang off that episode RRN. Podcast details, the episode and three recommendation rows load
 * through refreshables that invalidateItems reloads together, and their loading flags merge into
 * isLoading. User actions launch coroutines in viewModelScope and report navigation through a
 * shared flow that the screen collects. Subclasses decide whether multipurpose rows are part of
 * the episode feed.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.MediaRecommendation
import de.elletec.plus.entities.common.MediaType
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.auth.entities.MediaWithResolvedPermission
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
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
import de.elletec.plus.functionality.podcast.abstractions.usecases.PodcastEpisodePlayingResult
import de.elletec.plus.functionality.podcast.download.GetDownloadFeatureToggleUseCase
import de.elletec.plus.functionality.podcast.download.GetPodcastEpisodeDownloadProgressUseCase
import de.elletec.plus.functionality.podcast.entities.CurrentlyPlayingPodcastEpisodeInfo
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import de.elletec.plus.functionality.podcast.entities.PodcastDetailsWithAccess
import de.elletec.plus.functionality.podcast.entities.PodcastEpisode
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.download.entities.DownloadState
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable
import de.elletec.plus.ui.common.general.loading.refresh.flow
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.refresh.invoke
import de.elletec.plus.ui.common.general.loading.refresh.success
import de.elletec.plus.ui.common.podcasts.viewmodel.state.PremiumLabelState
import de.elletec.plus.ui.common.podcasts.viewmodel.state.RecommendationRowsState
import de.elletec.plus.ui.common.podcasts.model.PlayButtonState
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetLatestPodcastEpisodeIdUseCase
import de.elletec.plus.ui.common.podcasts.viewmodel.usecase.GetPodcastEpisodePremiumLabelStateUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Base view model shared by the podcast episode detail screens. Properties are initialized top to
 * bottom, so lambdas passed to createRefreshable that read podcastRrn or episodeRrn must not run
 * before those two properties further down are assigned.
 */
@Suppress("TooManyFunctions")
abstract class BasePodcastEpisodeDetailsViewModel(
    recommendationItemImageSizePx: ImageSizePx,
    getPodcastDetailsUseCase: GetPodcastDetailsUseCase,
    getPodcastRrnUseCase: GetPodcastRrnUseCase,
    getPodcastEpisodeRrnUseCase: GetPodcastEpisodeRrnUseCase,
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
    private val getPodcastEpisodeDownloadProgressUseCase: GetPodcastEpisodeDownloadProgressUseCase,
    podcastId: String,
    episodeId: String,
    private val heroBannersImageSizePx: ImageSizePx,
    private val logger: Logger,
    private val playPausePodcastEpisodeUseCase: PlayPausePodcastEpisodeUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val getPodcastEpisodePremiumLabelStateUseCase: GetPodcastEpisodePremiumLabelStateUseCase,
    private val getLatestPodcastEpisodeIdUseCase: GetLatestPodcastEpisodeIdUseCase,
) : ViewModel() {

    // One-off download actions and failures as plain singleton cases, so a when over them can be
    // exhaustive without an else branch.
    sealed class DownloadEvent {
        data object CancelDownload : DownloadEvent()
        data object DeleteDownload : DownloadEvent()
        data object StartDownload : DownloadEvent()
        data object StartingDownloadFailed : DownloadEvent()
    }

    // Destinations the screen reacts to. Here only the detail, poster and play upsell cases are
    // emitted; subclasses can emit the rest through the protected _navigationEvents.
    sealed class NavigationEvent {
        data object Back : NavigationEvent()
        data class DownloadDialog(
            val podcastEpisodeId: String,
            val isFullyDownloaded: Boolean
        ) : NavigationEvent()

        data class PodcastContextMenu(val params : PodcastContextMenuParams) : NavigationEvent()

        data class PodcastDetails(val podcastId: String) : NavigationEvent()
        data class PosterSeriesDetails(val formatId: String) : NavigationEvent()
        data class PosterMovieDetails(val movieId: String) : NavigationEvent()

        data class UpsellDialogDownload(val upsellUrl: String) : NavigationEvent()

        data class UpsellDialogPlay(val upsellUrl: String) : NavigationEvent()
    }

    // Created with the default settings, so there is no replay and no buffer: emit suspends until
    // every current collector has taken the event, and returns at once when nobody collects, in
    // which case the event is lost.
    protected val _navigationEvents = MutableSharedFlow<NavigationEvent>()
    val navigationEvents: Flow<NavigationEvent> = _navigationEvents

    // Read once at construction, so the toggle is bound to whatever that use case exposes at that
    // moment.
    val isFavorite = getFavoriteToggleForPodcastEpisodeUseCase.getPodcastEpisodeFavoriteToggle()

    // Loads recommendations based on the podcast's content. The result is cast to the same
    // LoadEvent list type as the genre and multipurpose rows, so all three fit the combine in
    // recommendationRowsState.
    private val getPodcastEpisodeRecommendationsRefreshable =
        createRefreshable { getPodcastRecommendationForContentUseCase.getRecommendationForContent(podcastRrn, recommendationItemImageSizePx) as Flow<LoadEvent<List<MediaWithResolvedPermission<MediaRecommendation>>>> }

    private val getPodcastGenreRecommendationsRefreshable =
        createRefreshable { getPodcastRecommendationForGenreUseCase.getRecommendationForGenre(podcastRrn, recommendationItemImageSizePx) as Flow<LoadEvent<List<MediaWithResolvedPermission<MediaRecommendation>>>> }

    // Unlike the other two rows, this one also asks the subclass, through
    // multiPurposeRowsIncludedInEpisodeFeed, whether multipurpose rows join the episode feed.
    private val getMultipurposeRecommendationsRefreshable =
        createRefreshable { getPodcastRecommendationMultipurposeUseCase.getRecommendationMultipurpose(podcastRrn, multiPurposeRowsIncludedInEpisodeFeed()) as Flow<LoadEvent<List<MediaWithResolvedPermission<MediaRecommendation>>>> }

    private val getPodcastDetailsRefreshable =
        createRefreshable {
            // The hero banner size is passed for both image size arguments.
            getPodcastDetailsUseCase(
                podcastRrn,
                heroBannersImageSizePx,
                heroBannersImageSizePx
            )
        }

    // Protected so subclasses can reuse the episode load. It waits until episodeRrn is resolved,
    // and flatMapLatest drops the previous episode request if the RRN ever changes.
    protected val podcastEpisodeRefreshable =
        createRefreshable {
            episodeRrn
                .filterNotNull()
                .flatMapLatest { podcastEpisodeRrn ->
                    getPodcastEpisodeWithAccessUseCase.getEpisodeWithAccess(podcastEpisodeRrn, heroBannersImageSizePx)
                }
        }

    // Resolved synchronously during construction; every podcast-level load and the play button
    // comparison use it.
    val podcastRrn: String = getPodcastRrnUseCase.resolvePodcastRrn(podcastId)

    // A one-shot lookup turned into a StateFlow: it holds null until the use case returns, then
    // keeps that single RRN. Consumers drop the initial null with filterNotNull.
    val episodeRrn: StateFlow<String?> = flow {
        emit(getPodcastEpisodeRrnUseCase(episodeId, podcastId))
    }.stateIn(viewModelScope, SharingStarted.InViewModel, null)

    private val podcastEpisodeMediaProgressRefreshable =
        createRefreshable {
            episodeRrn
                .filterNotNull()
                .flatMapLatest { podcastEpisodeRrn ->
                    getMediaProgressUseCase.observeProgress(podcastEpisodeRrn)
                }
        }

    // A plain map rather than mapNotNull, so loading states without a successful result still pass
    // through as null values.
    private val podcastPlaybackProgress =
        podcastEpisodeMediaProgressRefreshable.flow.map { it.success }

    // Each time a new episode arrives, flatMapLatest restarts the progress flow with that
    // episode's percentageListened, so the progress shown always starts from the latest loaded
    // episode.
    private val podcastEpisodeProgress =
        episodeRrn
            .filterNotNull()
            .flatMapLatest { rrn ->
                podcastEpisode.flatMapLatest { episode ->
                    getPodcastEpisodeProgressUseCase(rrn, episode.media.percentageListened)
                }
            }

    private val podcastEpisodeIsLoading = podcastEpisodeRefreshable.flow.map { it.isLoading() }

    // Starts as true and collects eagerly, so readers of value see true until the use case emits.
    val playerIsLoggedInFlow: StateFlow<Boolean> = isUserLoggedInUseCase()
        .stateIn(viewModelScope, SharingStarted.Eagerly, true)

    // Only successful loads get through; loading and failed events are filtered out, so collectors
    // see nothing until the first episode arrives.
    val podcastEpisode: Flow<MediaWithResolvedPermission<PodcastEpisode>> =
        podcastEpisodeRefreshable.flow.mapNotNull { it.success }

    val definedPodcastDetailsState: Flow<PodcastDetailsWithAccess> =
        getPodcastDetailsRefreshable.flow.mapNotNull { it.success }

    // combine emits nothing until the episode, the playback progress and the episode progress have
    // each produced a value; after that, any of the three re-emits the whole Triple.
    val podcastEpisodeWithProgress = combine(
        podcastEpisode,
        podcastPlaybackProgress,
        podcastEpisodeProgress
    ) { episode, mediaProgress, episodeProgress ->
        Triple(episode, mediaProgress, episodeProgress)
    }

    // For each premium access value it suspends until the podcast details and the episode have
    // each loaded once, then derives the label from the podcast tier and the episode. shareIn with
    // replay 1 starts on the first subscriber and replays the last label to later ones.
    val premiumLabelStateFlow: Flow<PremiumLabelState> = hasPodcastPremiumAccessUseCase()
        .map { hasPremiumAccess ->
            getPodcastEpisodePremiumLabelStateUseCase.resolveLabelState(
                definedPodcastDetailsState.first().podcastDetails.mediaTier,
                podcastEpisode.first().media,
                hasPremiumAccess,
                true
            )
        }
        .shareIn(viewModelScope, SharingStarted.Lazily, 1)

    /**
     * Shown as playing only while the player plays this episode of this podcast.
     */
    val playButtonState: Flow<PlayButtonState> =
        combine(
            basePlayPodcastEpisodeUseCase.observePlayingState(),
            podcastEpisode,
            episodeRrn
        ) { playerInfo: CurrentlyPlayingPodcastEpisodeInfo?,
            episode: MediaWithResolvedPermission<PodcastEpisode>,
            currentEpisodeRrn: String? ->
            PlayButtonState(
                playerInfo?.mediaPlayerState == MediaPlayerState.PLAYING &&
                    playerInfo?.episodeId == currentEpisodeRrn && playerInfo?.parentId == podcastRrn,
                episode.hasAccess
            )
        }.distinctUntilChanged()

    // True while any of the four loads is still loading. For example, a finished episode load
    // while the genre row is still loading still gives true.
    val isLoading: Flow<Boolean> =
        combine(
            podcastEpisodeIsLoading,
            getPodcastEpisodeRecommendationsRefreshable.flow.map { it.isLoading() },
            getPodcastGenreRecommendationsRefreshable.flow.map { it.isLoading() },
            getMultipurposeRecommendationsRefreshable.flow.map { it.isLoading() }
        ) { episodeIsLoading, contentIsLoading, genreIsLoading, multipurposeIsLoading ->
            episodeIsLoading || contentIsLoading || genreIsLoading || multipurposeIsLoading
        }

    // Loads still in progress or failed loads give empty lists through orEmpty, so a row stays
    // empty rather than holding a previous or partial value.
    val recommendationRowsState =
        combine(
            getPodcastEpisodeRecommendationsRefreshable.flow,
            getMultipurposeRecommendationsRefreshable.flow,
            getPodcastGenreRecommendationsRefreshable.flow,
            isMultiPurposeRecommendationsRowEnabledUseCase(),
            getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.PodcastEpisodeDetailsRecommendationRows).map { it.isEnabled }
        ) { contentRecommendations, multipurposeRecommendations, genreRecommendations,
            isMultipurposeRowEnabled, areRecommendationRowsEnabled ->
            // The rows toggle hides every row; the multipurpose row also needs its own toggle.
            RecommendationRowsState(
                podcastRecommendations = contentRecommendations.success.orEmpty(),
                genreRecommendations = genreRecommendations.success.orEmpty(),
                multiPurposeRecommendations = multipurposeRecommendations.success.orEmpty(),
                isMultiPurposeRecommendationsEnabled = isMultipurposeRowEnabled,
                areRecommendationsRowsEnabled = areRecommendationRowsEnabled,
            )
        }

    // Follows the download progress of the current episode's media id. Sharing starts lazily, so
    // value stays DownloadState.None until something collects this flow; onPlayEpisodeClicked
    // reads that value as it stands.
    val podcastDownloadState: StateFlow<DownloadState> =
        podcastEpisode.flatMapLatest { episode ->
            getPodcastEpisodeDownloadProgressUseCase(episode.media.id)
        }.stateIn(viewModelScope, SharingStarted.Lazily, DownloadState.None)

    // Shared eagerly and false until the episode has loaded; after that, the toggle is read again
    // each time podcastEpisode emits.
    val isDownloadFeatureFlagEnabled: StateFlow<Boolean> =
        podcastEpisode.flatMapLatest {
            flow { emit(getDownloadFeatureToggleUseCase()) }
        }.stateIn(viewModelScope, SharingStarted.Eagerly, false)

    // Read by the multipurpose recommendations load each time it runs.
    abstract fun multiPurposeRowsIncludedInEpisodeFeed(): Boolean

    // Maps a media type to its details destination; any other media type is ignored and emits
    // nothing.
    private fun navigateTo(mediaType: MediaType, id: String) {
        viewModelScope.launch {
            when (mediaType) {
                MediaType.PODCAST -> _navigationEvents.emit(NavigationEvent.PodcastDetails(id))
                MediaType.MOVIE -> _navigationEvents.emit(NavigationEvent.PosterMovieDetails(id))
                MediaType.SERIES -> _navigationEvents.emit(NavigationEvent.PosterSeriesDetails(id))
                else -> Unit
            }
        }
    }

    // Waits for the first successfully loaded episode and tracks its media id as the page's RRN,
    // so nothing is tracked if the episode never loads.
    private fun trackPageView() {
        viewModelScope.launch {
            val rrn = podcastEpisode.map { it.media.id }.first()
            trackAnalyticsEventUseCase(
                AnalyticsEvent.PageView(PodcastTrackableContent.Episode(Rrn(rrn)))
            )
        }
    }

    fun onPodcastClicked(podcastId: String) = navigateTo(MediaType.PODCAST, podcastId)

    fun onRecommendationItemClick(recommendationItem: MediaRecommendation) =
        navigateTo(recommendationItem.mediaType, recommendationItem.id)

    fun onScreenShown() = trackPageView()

    // Starts or pauses playback with the current download state and the resolved RRNs. A null
    // result ends the call without navigating. Only NO_ACCESS leads anywhere: it opens the play
    // upsell with the returned URL, or an empty one when none comes back.
    fun onPlayEpisodeClicked() {
        viewModelScope.launch {
            val dataResult = playPausePodcastEpisodeUseCase.playEpisode(
                podcastDownloadState.value,
                podcastRrn,
                episodeRrn.value ?: "",
                heroBannersImageSizePx,
            ) ?: return@launch

            when (dataResult.first) {
                PodcastEpisodePlayingResult.NO_ACCESS -> {
                    val upsellUrl = dataResult.second?.upsellUrl.orEmpty()
                    _navigationEvents.emit(NavigationEvent.UpsellDialogPlay(upsellUrl))
                }
                PodcastEpisodePlayingResult.ALREADY_PLAYING,
                PodcastEpisodePlayingResult.SUCCESSFUL,
                PodcastEpisodePlayingResult.ERROR_LOADING -> Unit
            }
        }
    }

    // Uses the resolved podcast RRN, not the raw podcast id that onPodcastClicked receives.
    fun navigateToPodcast() = navigateTo(MediaType.PODCAST, podcastRrn)

    // Reloads podcast details, the episode and all three recommendation rows. Subclasses may
    // override it to reload more.
    open fun invalidateItems() {
        getPodcastDetailsRefreshable(true)
        podcastEpisodeRefreshable(true)
        getPodcastEpisodeRecommendationsRefreshable.refresh()
        getPodcastGenreRecommendationsRefreshable.refresh()
        getMultipurposeRecommendationsRefreshable.refresh()
    }

    // Only delegates to invalidateItems, so overriding invalidateItems also changes what happens
    // here.
    fun navigateBack() = invalidateItems()

    // A cold flow that calls the use case on each collection and emits at most one id; when the
    // use case returns null, the flow completes without emitting.
    fun getLatestEpisodeId(podcastId: String): Flow<String> = flow {
        val latestEpisodeId = getLatestPodcastEpisodeIdUseCase(podcastId)
        if (latestEpisodeId != null) {
            emit(latestEpisodeId)
        }
    }
}
