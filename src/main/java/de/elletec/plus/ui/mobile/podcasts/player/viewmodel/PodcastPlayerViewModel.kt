/*
 * Backs the fullscreen podcast player screen by turning player state, progress, playback speed,
 * errors, connectivity, login and favorites from use cases into flows the UI collects, and by
 * turning UI events into player, navigation and favorite actions. Progress merges the values the
 * player reports with override streams and with the seek slider, so the slider value wins while
 * the user drags it. Favorite state comes from matching the loaded favorite rrns against the
 * current metadata, and later favorite-change events override that match. Toggling a favorite
 * needs setContentId to have been called first, and it is skipped while a refresh, add or delete
 * is loading. One-off events go out through shared flows and the commandPopBack navigation
 * channel, and init starts the collectors for favorite results, playback errors and playback
 * speed.
 */
package de.elletec.plus.ui.mobile.podcasts.player.viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.viewModelScope
import dagger.assisted.Assisted
import dagger.assisted.AssistedInject
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.common.Rrn
import de.elletec.plus.entities.common.UpsellPopupParams
import de.elletec.plus.entities.favorites.PurposeFilterFavorites
import de.elletec.plus.entities.imagesize.ImageDimenRatio
import de.elletec.plus.entities.imagesize.ImageSizePx
import de.elletec.plus.entities.imagesize.RatioBase
import de.elletec.plus.framework.utils.toImageSizePx
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.auth.LogInUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerErrorUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase
import de.elletec.plus.functionality.player.mediaplayer.NextTrackMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.PreviousTrackMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.SeekBackwardUseCase
import de.elletec.plus.functionality.player.mediaplayer.SeekForwardUseCase
import de.elletec.plus.functionality.player.mediaplayer.SeekToPositionUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.podcast.entities.ContextMenuType
import de.elletec.plus.functionality.podcast.entities.PodcastContextMenuParams
import de.elletec.plus.functionality.podcast.player.model.FullscreenAudioPlayerMetaData
import de.elletec.plus.functionality.podcast.player.usecase.GetCbcFullScreenAudioPlayerMetaDataUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.feature.favorite.GetFavoriteToggleForPodcastEpisodeUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerActiveUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerTurnedOnByUserUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetSelectedSleepTimerDurationUseCase
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.PodcastTrackableContent
import de.elletec.plus.interactor.usecases.favorites.AddFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.DeleteFavoriteUseCase
import de.elletec.plus.interactor.usecases.favorites.FavoriteChangeUseCase
import de.elletec.plus.interactor.usecases.favorites.GetFavoriteRrnsUseCase
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed
import de.elletec.plus.functionality.shared.core.errorlogger.entities.ErrorCode
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.common.general.loading.refresh.createRefreshable2
import de.elletec.plus.ui.common.general.loading.refresh.data
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import de.elletec.plus.ui.common.general.loading.submit.createSubmittableWithParam
import de.elletec.plus.ui.common.general.loading.submit.errorFlow
import de.elletec.plus.ui.common.general.loading.submit.filterResult
import de.elletec.plus.ui.common.general.loading.submit.isLoadingFlow
import de.elletec.plus.ui.common.upselldialog.UpsellDialogParamsHelperPodcast
import de.elletec.plus.ui.mobile.audioplayer.R
import de.elletec.plus.ui.mobile.miniaudioplayer.usecase.FullscreenPlayerVisibilityUseCase
import de.elletec.plus.ui.mobile.podcasts.player.usecase.ShowLoginSnackbarFullscreenPlayerUseCase
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlin.time.Duration.Companion.seconds

/**
 * Built through Factory, which supplies imageSizes and isTablet. Every other dependency is
 * injected, and isTablet decides whether the context menu opens a comment view or navigates.
 */
internal class PodcastPlayerViewModel @AssistedInject constructor(
    @Assisted imageSizes: ImageSizes,
    @Assisted val isTablet: Boolean,
    getCbcFullScreenAudioPlayerMetaDataUseCase: GetCbcFullScreenAudioPlayerMetaDataUseCase,
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    getMediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
    addFavoriteUseCase: AddFavoriteUseCase,
    deleteFavoriteUseCase: DeleteFavoriteUseCase,
    getFavoriteRrnsUseCase: GetFavoriteRrnsUseCase,
    getConnectivityStateUseCase: GetConnectivityStateUseCase,
    getIsSleepTimerActiveUseCase: GetIsSleepTimerActiveUseCase,
    getIsSleepTimerTurnedOnByUserUseCase: GetIsSleepTimerTurnedOnByUserUseCase,
    getPlaybackSpeedUseCase: GetPlaybackSpeedUseCase,
    favoriteChangeUseCase: FavoriteChangeUseCase,
    getFavoriteToggleForPodcastEpisodeUseCase: GetFavoriteToggleForPodcastEpisodeUseCase,
    private val showLoginSnackbarFullscreenPlayerUseCase: ShowLoginSnackbarFullscreenPlayerUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val logInUseCase: LogInUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val getMediaPlayerErrorUseCase: GetMediaPlayerErrorUseCase,
    private val nextTrackMediaPlayerUseCase: NextTrackMediaPlayerUseCase,
    private val previousTrackMediaPlayerUseCase: PreviousTrackMediaPlayerUseCase,
    private val seekToPositionUseCase: SeekToPositionUseCase,
    private val seekForwardUseCase: SeekForwardUseCase,
    private val seekBackwardUseCase: SeekBackwardUseCase,
    private val togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    private val fullscreenPlayerVisibilityUseCase: FullscreenPlayerVisibilityUseCase,
    private val getSelectedSleepTimerDurationUseCase: GetSelectedSleepTimerDurationUseCase,
    private val sendErrorLogUseCase: SendErrorLogUseCase,
) : ViewModel() {

    // Must be set through setContentId before a favorite add, delete or its analytics event runs,
    // because those read it and a lateinit read before assignment throws
    // UninitializedPropertyAccessException.
    private lateinit var contentId: String

    // What the cover area shows: it starts as ShowPlayableCover, a player error switches it to
    // ShowPlaybackErrorMessage, and a play/pause click switches it back.
    sealed class CoverSectionState {
        object ShowPlayableCover : CoverSectionState()
        object ShowPlaybackErrorMessage : CoverSectionState()
        object ShowOfflineMessage : CoverSectionState()
    }

    private val _coverSectionState: MutableStateFlow<CoverSectionState> = MutableStateFlow(
        CoverSectionState.ShowPlayableCover,
    )
    // Exposed as a plain Flow so that only this class can change the state.
    val coverSectionState: Flow<CoverSectionState> = _coverSectionState

    // Emitted when the context menu is clicked on a tablet. It has no replay, so an emission made
    // while nothing collects is dropped.
    private val _commandComment = MutableSharedFlow<Unit>()
    val commandComment: SharedFlow<Unit> = _commandComment

    // Carries the episode's canonical URL from sharePodcastEpisode. Like the other command flows
    // it has no replay.
    private val _commandNavigateToArticle = MutableSharedFlow<String>()
    val commandNavigateToArticle: SharedFlow<String> = _commandNavigateToArticle

    /**
     * Returns whether the sleep timer has been turned on by the user, regardless if it
     * is currently actively counting.
     */
    val isSleepTimerTurnedOnByUser: Flow<Boolean> = getIsSleepTimerTurnedOnByUserUseCase.invoke()

    /**
     * Returns whether the sleep timer is currently active and counting down.
     */
    val isSleepTimerActive: Flow<Boolean> = getIsSleepTimerActiveUseCase.invoke()

    // A null toggle counts as not favored.
    val isFavored: Flow<Boolean> = getFavoriteToggleForPodcastEpisodeUseCase.getPodcastEpisodeFavoriteToggle().map { it?.isEnabled == true }

    // Loads the favorite rrns for every purpose. It is refreshed again when the login snackbar's
    // login button is pressed, so the list reflects the newly logged-in user.
    private val refreshableFavored = createRefreshable2(this) {
        getFavoriteRrnsUseCase(PurposeFilterFavorites.ALL)
    }

    // Loading state of the favorites list; favoredRrns and isRefreshingFavoredState are both
    // derived from it.
    private val favoredLoadingState = refreshableFavored.state

    // The loaded rrn list, compared against the current episode in _isFavorite.
    private val favoredRrns = favoredLoadingState.data()

    /**
     * Indicates whether there is an ongoing refresh for the favorite state.
     */
    private val isRefreshingFavoredState = favoredLoadingState.isLoading()

    // Used for every navigation target in this class (playback speed, sleep timer, context menu,
    // upsell, show more), not only for going back.
    val commandPopBack: NavigationChannel by lazyNavigationChannel()

    // Each submittable is started with an rrn, and its flow exposes loading, error and result. The
    // add and delete flows feed hasErrorOfFavored, isFavoriteAddOrDeleteLoading and
    // observeFavoriteChanges.
    private val submittableFavoredAdd = createSubmittableWithParam { rrn: String -> addFavoriteUseCase(rrn) }

    private val submittableFavoredDelete = createSubmittableWithParam { rrn: String -> deleteFavoriteUseCase(rrn) }

    // Emits true after a successful add and false after a successful delete, as wired in
    // observeFavoriteChanges.
    private val _favoredChanged = MutableSharedFlow<Boolean>()
    val favoredChanged = _favoredChanged.asSharedFlow()

    private suspend fun setIsFavored(isFavored: Boolean) {
        _favoredChanged.emit(isFavored)
    }

    /**
     * Emits when adding or removing a favorite failed.
     */
    val hasErrorOfFavored: Flow<Boolean> = merge(
        submittableFavoredAdd.flow.errorFlow(),
        submittableFavoredDelete.flow.errorFlow(),
    ).map { true }

    /**
     * Indicates whether an add or delete of the favorite is currently in progress.
     */
    private val isFavoriteAddOrDeleteLoading: Flow<Boolean> = combine(
        submittableFavoredAdd.flow.isLoadingFlow(),
        submittableFavoredDelete.flow.isLoadingFlow(),
    ) { isAdding, isDeleting ->
        isAdding || isDeleting
    }

    /**
     * Set whenever the fullscreen player becomes visible. It is used to skip the playback speed snackbar
     * for the first playback speed value.
     */
    private var isInitialPlayerCreation = true

    // One-off UI events: ShowLoginSnackbar comes from markFullscreenPlayerAsVisible, and
    // ShowPlaybackSpeedSnackbar carries the raw speed factor from observePlaybackSpeed.
    sealed class UiCommand {
        object ShowLoginSnackbar : UiCommand()
        data class ShowPlaybackSpeedSnackbar(val playbackSpeed: Float) : UiCommand()
    }

    // Has no replay, so a snackbar command emitted while the UI is not collecting is lost.
    private val _commandUiEvent = MutableSharedFlow<UiCommand>()
    val commandUiEvent: SharedFlow<UiCommand> = _commandUiEvent.asSharedFlow()

    /**
     * Flag set from the UI layer indicating whether the user started user interaction on the seek slider.
     */
    private val isInteractingWithSeekSlider = MutableStateFlow(false)

    /**
     * Emits a track duration in milliseconds that replaces the one reported by the player.
     */
    private val seekProcess = MutableSharedFlow<Long>()

    /**
     * Track duration in milliseconds, either reported by the player or set through [seekProcess].
     */
    private val seekTimeProgressInformation = merge(
        seekProcess,
        getMediaPlayerProgressUseCase.getMediaPlayerProgress().map { progress -> progress.totalDurationInMillis },
    )

    /**
     * Emits a progress in seconds that replaces the one reported by the player.
     */
    private val seekProcessSeconds = MutableSharedFlow<Int>()

    /**
     * Progress in seconds, either reported by the player or set through [seekProcessSeconds].
     */
    private val seekTimeProgressInformationSeconds = merge(
        seekProcessSeconds,
        getMediaPlayerProgressUseCase.getMediaPlayerProgress().map { progress -> progress.currentProgressInSeconds },
    )

    /**
     * Progress in seconds chosen by the user with the seek slider.
     */
    private val seekProgressSeconds = MutableStateFlow(0)

    /**
     * Metadata of the currently playing media. Resets the progress of a paused Deezer track.
     */
    private val _currentPlayingMediaInfo = getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
        .onEach { metaData -> resetDeezerTrackProgressInPausedState(metaData) }

    /**
     * Emits the seek slider position while the user interacts with it, otherwise the player progress.
     */
    private val _progressInSeconds = combine(
        seekTimeProgressInformationSeconds,
        seekProgressSeconds,
    ) { currentPos, seekToPos ->
        if (isInteractingWithSeekSlider.value) {
            // While the slider is held, the slider position is shown, so player updates do not
            // make the thumb jump back.
            seekToPos
        } else {
            // Once the drag ends, the player's own progress is shown again.
            currentPos
        }
    }

    // Also drives the speed snackbar through observePlaybackSpeed.
    val playbackSpeed: StateFlow<PlaybackSpeed> = getPlaybackSpeedUseCase.getPlaybackSpeedFlow()

    // Emits only after both sources have emitted once, then on every change of either. For
    // example, progress 30 and duration 120000 give PlayerProgress(30, totalDurationInMillis =
    // 120000).
    val playerProgress: Flow<PlayerProgress> = combine(
        _progressInSeconds,
        seekTimeProgressInformation,
    ) { progressInSeconds, durationInMs ->
        PlayerProgress(progressInSeconds, totalDurationInMillis = durationInMs)
    }

    // Pairs the current media info with connectivity through selectFullscreenMetaData.
    // flatMapLatest cancels a still-running emitFullscreenMetaData when a newer pair arrives, and
    // null results are dropped. The flow is cold, so isFavorite, hasUpdated and each first() call
    // below start their own pipeline.
    val fullscreenAudioPlayerMetaData: Flow<FullscreenAudioPlayerMetaData> =
        combine(_currentPlayingMediaInfo, getConnectivityStateUseCase.observeConnectivityState(), ::selectFullscreenMetaData)
            .flatMapLatest { metaData ->
                flow { emitFullscreenMetaData(metaData, getCbcFullScreenAudioPlayerMetaDataUseCase, imageSizes) }
            }
            .filterNotNull()

    // String resource id for the toolbar title, not a resolved string.
    val toolbarTitle = R.string.podcast_toolbar_title

    // False until the favorites list has loaded.
    private val _isFavorite = combine(favoredRrns, fullscreenAudioPlayerMetaData, ::isFavoriteMatch)

    // A favorite change of the playing episode carries its new state; changes of other content are dropped.
    private val hasUpdated = combine(favoriteChangeUseCase(), fullscreenAudioPlayerMetaData) { action, metaData ->
        hasUpdated(action, metaData)
    }.filterNotNull()

    // The most recent emission from either the list match or a change event wins. The value stays
    // false until one of them emits, and toggleFavoriteState reads it synchronously through value.
    val isFavorite: StateFlow<Boolean> = merge(
        _isFavorite,
        hasUpdated,
    ).stateIn(
        scope = viewModelScope,
        started = SharingStarted.InViewModel,
        initialValue = false,
    )

    // Player states are debounced by 100 ms, so a burst such as BUFFERING then PLAYING within 100
    // ms yields only PLAYING. Repeats are dropped, and PAUSED is reported until the first
    // debounced state arrives.
    val playerState: Flow<MediaPlayerState?> = getMediaPlayerStateUseCase.getMediaPlayerState()
        .debounce(100L)
        .distinctUntilChanged()
        .stateIn(
            viewModelScope,
            SharingStarted.InViewModel,
            MediaPlayerState.PAUSED,
        )

    // Each of these calls launches a long-lived collector in viewModelScope, and each runs until
    // the view model is cleared.
    init {
        observeFavoriteChanges()
        handlePlaybackError()
        observePlaybackSpeed()
    }

    // Reloads the favorite rrns so that _isFavorite is recomputed from the fresh list.
    private fun refreshFavored() {
        refreshableFavored.refresh()
    }

    /**
     * While paused, a Deezer track shows a progress of 0 and its own duration.
     */
    private suspend fun resetDeezerTrackProgressInPausedState(mediaPlayerMetaData: MediaPlayerMetaData?) {
        // Acts only when the debounced player state is PAUSED and the metadata is the
        // MediaPlayerMetaData.Deezer variant. Any other state or type leaves the progress as the
        // player reports it.
        if (playerState.first() != MediaPlayerState.PAUSED || mediaPlayerMetaData !is MediaPlayerMetaData.Deezer) {
            return
        }
        // Without a fetched track there is no duration to show, so nothing is overridden.
        val track: Track = mediaPlayerMetaData.fetchedTrack ?: return
        // Shows the progress as 0 through the seconds override stream.
        seekProcessSeconds.emit(0)
        // Converts the track duration from seconds to milliseconds for the duration stream. For
        // example, 180 becomes 180000.
        seekProcess.emit(track.duration.seconds.inWholeMilliseconds)
    }

    // The 500 ms debounce collapses quick changes, so 1.0, then 1.5, then 2.0 within half a second
    // produce one snackbar, for 2.0. The first value after the player is created or made visible
    // is skipped, so opening the player shows no snackbar.
    private fun observePlaybackSpeed() {
        viewModelScope.launch {
            playbackSpeed
                .debounce(500L)
                .collect { speed ->
                    if (isInitialPlayerCreation) {
                        isInitialPlayerCreation = false
                    } else {
                        _commandUiEvent.emit(UiCommand.ShowPlaybackSpeedSnackbar(speed.speed))
                    }
                }
        }
    }

    // collectLatest drops handling of an older error when a newer one arrives. A null error means
    // no error and changes nothing, and each non-null error is logged and replaces the cover with
    // the error message.
    private fun handlePlaybackError() {
        viewModelScope.launch {
            getMediaPlayerErrorUseCase.getMediaPlayerError()
                .collectLatest { error ->
                    if (error != null) {
                        sendErrorLogUseCase(ErrorCode.PO10000_GeneralPodcastPlayerError)
                        _coverSectionState.emit(CoverSectionState.ShowPlaybackErrorMessage)
                    }
                }
        }
    }

    // Leaving the upsell dialog marks the fullscreen player as not visible.
    fun onBackFromUpsellPressed() {
        markFullscreenPlayerAsInvisible()
    }

    private fun markFullscreenPlayerAsInvisible() {
        viewModelScope.launch {
            fullscreenPlayerVisibilityUseCase(false)
        }
    }

    // Two separate collectors react only to successful results, so a failed add or delete never
    // changes favoredChanged.
    private fun observeFavoriteChanges() {
        viewModelScope.launch {
            submittableFavoredAdd.flow.filterResult().collectLatest {
                setIsFavored(true)
            }
        }
        viewModelScope.launch {
            submittableFavoredDelete.flow.filterResult().collectLatest {
                setIsFavored(false)
            }
        }
    }

    /**
     Triggers playing of the next audio item
     */
    fun onPlayNextTrack() {
        nextTrackMediaPlayerUseCase.playNextTrack()
    }

    /**
     Triggers playing of the previous audio item
     */
    fun onPlayPreviousTrack() {
        previousTrackMediaPlayerUseCase.playPreviousTrack()
    }

    /**
     * Toggles play/pause and shows the playable cover again.
     */
    fun onPlayPauseButtonClicked() {
        // The toggle runs first, and the cover is reset afterwards, which clears a previously
        // shown playback error.
        viewModelScope.launch {
            togglePlayPauseMediaPlayerUseCase.togglePlayPause()
            _coverSectionState.emit(CoverSectionState.ShowPlayableCover)
        }
    }

    // Opens the playback speed screen through the navigation channel.
    fun onPlaybackSpeed() {
        commandPopBack.send(NavigationTarget.Mobile.PlaybackSpeed)
    }

    // Opens the sleep timer screen through the navigation channel.
    fun onSleepTimerClick() {
        commandPopBack.send(NavigationTarget.Mobile.SleepTimer)
    }

    /**
     * UI calls this while the user drags the seekbar to a new position.
     * Updates an internal seek position state + flag which triggers UI updates.
     */
    fun changeManualProgress(value: Int) {
        // The flag is set before the value, so the combine in _progressInSeconds sees the drag as
        // active when the new slider value arrives and emits the slider position.
        viewModelScope.launch {
            isInteractingWithSeekSlider.value = true
            seekProgressSeconds.value = value
        }
    }

    fun onSeekProgressChangeFinished() {
        // The flag is cleared before the seek so that the next progress emission comes from the
        // player. The last slider value is sent as a Duration, for example 95 becomes 95 seconds.
        isInteractingWithSeekSlider.value = false
        seekToPositionUseCase.invoke(seekProgressSeconds.value.seconds)
    }

    // Must be called before any favorite toggle, because addFavorite, deleteFavorite and the
    // analytics events read contentId.
    fun setContentId(contentId: String) {
        this.contentId = contentId
    }

    /**
     * Toggle favorite state for the current audio item.
     */
    private fun toggleFavoriteState() {
        // A flow that completes without a value gives null, which is not false, so the toggle is
        // skipped in that case as well. The direction comes from isFavorite.value at this moment:
        // true deletes and false adds.
        viewModelScope.launch {
            // Toggles only when neither the refresh nor the add/delete operation is loading
            if (isRefreshingFavoredState.firstOrNull() == false && isFavoriteAddOrDeleteLoading.firstOrNull() == false) {
                if (isFavorite.value) {
                    deleteFavorite()
                } else {
                    addFavorite()
                }
            }
        }
    }

    /**
     * Triggers an add request to the backend with the current content id.
     */
    private fun addFavorite() {
        // Submits contentId as the rrn, then logs the Added analytics event once submit returns.
        // The favorite state itself is updated by the result collector in observeFavoriteChanges.
        viewModelScope.launch {
            submittableFavoredAdd.submit(contentId)
            onFavoriteAdded()
        }
    }

    /**
     * Triggers a delete request to the backend with the current content id.
     */
    private fun deleteFavorite() {
        // Same sequence as addFavorite, but for deletion, logging the Removed event.
        viewModelScope.launch {
            submittableFavoredDelete.submit(contentId)
            onFavoriteRemoved()
        }
    }

    /**
     * Logs a FavoriteEvent.Added with the content rrn of the podcast tracking
     */
    private fun onFavoriteAdded() {
        // Wraps contentId in an Rrn, so contentId must already be set.
        val contentType = PodcastTrackableContent.Podcast(Rrn(contentId))
        trackAnalyticsEventUseCase(AnalyticsEvent.FavoriteEvent.Added(contentType))
    }

    /**
     * Logs a FavoriteEvent.Removed with the content rrn of the podcast tracking
     */
    private fun onFavoriteRemoved() {
        // Uses the same content wrapping as onFavoriteAdded.
        val contentType = PodcastTrackableContent.Podcast(Rrn(contentId))
        trackAnalyticsEventUseCase(AnalyticsEvent.FavoriteEvent.Removed(contentType))
    }

    /**
    Triggers seeking forward from the current player progress
     */
    fun onSeekForwardClicked() {
        viewModelScope.launch {
            // Passes the whole current PlayerProgress, including the duration, so the use case can
            // work from both position and length.
            seekForwardUseCase(playerProgress.first())
        }
    }

    /**
    Triggers seeking backward from the current progress
     */
    fun onSeekBackwardClicked() {
        viewModelScope.launch {
            // Takes the first value of the merged seconds stream, which is usually the player's
            // current progress, and passes it as a Duration.
            seekBackwardUseCase.seek(seekTimeProgressInformationSeconds.first().seconds)
        }
    }

    fun sharePodcastEpisode() {
        viewModelScope.launch {
            // When the metadata flow completes empty or the episode has no canonical URL, nothing
            // is emitted.
            val params: FullscreenAudioPlayerMetaData? = fullscreenAudioPlayerMetaData.firstOrNull()
            params?.canonicalUrl?.let { canonicalUrl ->
                _commandNavigateToArticle.emit(canonicalUrl)
            }
        }
    }

    fun onShowMoreClicked() {
        viewModelScope.launch {
            // The player is marked invisible before the metadata is awaited, and first() suspends
            // until metadata is emitted. A null navigation target sends nothing.
            fullscreenPlayerVisibilityUseCase(false)
            val params: FullscreenAudioPlayerMetaData = fullscreenAudioPlayerMetaData.first()
            params.showMoreButtonNavigationTarget?.let { target ->
                commandPopBack.send(target)
            }
        }
    }

    // Recomputed on every read. For example, a selected duration of 15 minutes gives 900.
    val sleepTimerSeconds: Int
        get() = getSelectedSleepTimerDurationUseCase.invoke().inWholeSeconds.toInt()

    fun onContextMenuClick() {
        viewModelScope.launch {
            // Tablets emit commandComment, while phones navigate to a context menu built from the
            // current metadata.
            if (isTablet) {
                _commandComment.emit(Unit)
            } else {
                val params: FullscreenAudioPlayerMetaData? = fullscreenAudioPlayerMetaData.firstOrNull()
                // Without a parentId no menu is opened. A missing canonical URL or thumbnail URL
                // becomes an empty string.
                params?.parentId?.let { podcastId ->
                    commandPopBack.send(
                        NavigationTarget.Mobile.PodcastContextMenu(
                            PodcastContextMenuParams(
                                type = ContextMenuType.PODCAST_EPISODE,
                                podcastId = podcastId,
                                podcastEpisodeId = params.id,
                                canonicalUrl = params.canonicalUrl.orEmpty(),
                                title = params.audioTitle,
                                subtitle = params.audioSubTitle,
                                imageUrl = params.thumbnailUrl.orEmpty(),
                            ),
                        ),
                    )
                }
            }
        }
    }

    fun onFavoriteButtonClicked() {
        viewModelScope.launch {
            // A null login state counts as logged out, which leads to the upsell dialog instead of
            // a toggle.
            if (isUserLoggedInUseCase().firstOrNull() == true) {
                toggleFavoriteState()
            } else {
                // The permission enum's name is passed as the missing permission for the upsell
                // dialog.
                val premiumOnlyParam = Permission.Podcasts.BookmarkPodcasts.name
                val bottomSheetParams: UpsellPopupParams = UpsellDialogParamsHelperPodcast.createBookmarkPermissionParams()
                commandPopBack.send(
                    NavigationTarget.Mobile.UpsellDialog(bottomSheetParams, missingPermission = premiumOnlyParam),
                )
            }
        }
    }

    fun onBackFromLoginLogin() {
        // Starts login with no follow-up command after returning.
        logInUseCase.logIn(NavigationTarget.Mobile.BackFromLogin.FollowUpCommand.NONE)
    }

    // Reports the player as visible, then shows the login snackbar only when the stored flag (read
    // into hasPlayer) is true and the user is not logged in. The flag is cleared before emitting,
    // so the snackbar appears once.
    private fun markFullscreenPlayerAsVisible() {
        viewModelScope.launch {
            fullscreenPlayerVisibilityUseCase(true)

            val hasPlayer = showLoginSnackbarFullscreenPlayerUseCase.getShowLoginSnackbarFlow().first()
            if (!hasPlayer) return@launch

            val isUserLoggedIn = isUserLoggedInUseCase().firstOrNull()
            if (isUserLoggedIn == true) return@launch

            showLoginSnackbarFullscreenPlayerUseCase.setShowLoginSnackbar(false)
            _commandUiEvent.emit(UiCommand.ShowLoginSnackbar)
        }
        // Runs right away, not inside the coroutine, so the next playback speed value after the
        // player becomes visible is treated as initial and shows no snackbar.
        isInitialPlayerCreation = true
    }

    fun onLoginSnackbarCancelButton() {
        // Dismissing the login snackbar re-runs the visibility step without refreshing favorites.
        markFullscreenPlayerAsVisible()
    }

    fun onLoginSnackbarLoginButton() {
        // Favorites are reloaded first, so that isFavorite reflects the user after login, and then
        // the visibility step runs.
        refreshFavored()
        markFullscreenPlayerAsVisible()
    }

    // Resolves the cover image size from resources, using a square ratio based on width, and
    // forwards it together with isTablet to the assisted factory.
    internal class Factory(
        private val assistedFactory: PodcastPlayerViewModelAssistedFactory,
        private val resources: Resources,
        private val isTablet: Boolean,
    ) : ViewModelProvider.Factory {
        /**
         * modelClass is ignored, so the factory always builds a PodcastPlayerViewModel and casts
         * it to T.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <T : ViewModel> create(modelClass: Class<T>): T {
            return assistedFactory.create(
                ImageSizes(
                    ImageDimenRatio(
                        R.string.dimension_ratio_square,
                        RatioBase.Width,
                    )
                        .toImageSizePx(resources),
                ),
                isTablet,
            )
                as T
        }
    }

    // Pixel size of the square cover, passed on to emitFullscreenMetaData when the metadata is
    // built.
    internal data class ImageSizes(val coverImageSizePx: ImageSizePx)
}
