/*
 * Exposes the fullscreen audiobook player's state as flows built from media player use cases, and
 * forwards each button press to a control use case. Chapter metadata follows the currently playing
 * media: each change of media picks the matching metadata use case. Progress merges the player's
 * position with a slider value held while the user drags. The cover state combines connectivity
 * with a sticky error flag. Speed changes made by the user become a snackbar command, and the
 * first settled speed after the player opens is skipped. onFullscreenPlayerOpened must run each
 * time the player shows, so that this skip and the visibility flag are reset.
 */
package de.elletec.plus.ui.mobile.audiobooks.player.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.audiobooks.player.model.AudiobooksPlayerMetaData
import de.elletec.plus.functionality.audiobooks.player.usecase.GetDeezerAudiobookPlayerMetaDataUseCase
import de.elletec.plus.functionality.audiobooks.player.usecase.GetPrhAudiobookPlayerMetaDataUseCase
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed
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
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerActiveUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerTurnedOnByUserUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetSelectedSleepTimerDurationUseCase
import de.elletec.plus.ui.common.NavigationChannel
import de.elletec.plus.ui.common.lazyNavigationChannel
import de.elletec.plus.ui.mobile.miniaudioplayer.usecase.FullscreenPlayerVisibilityUseCase
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.debounce
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Written from its factory (AudiobookPlayerViewModelImpl_Factory), its Hilt modules and the calls of
 * AudiobookPlayerFragment (the decompile lost its source): the full audiobook player shows the chapter
 * the media player plays (PRH chapters through the CBC player, Deezer chapters through the music
 * engine), its progress, speed and sleep timer, and hands the controls to the media player.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class AudiobookPlayerViewModelImpl @Inject constructor(
    private val prhMetaDataUseCase: GetPrhAudiobookPlayerMetaDataUseCase,
    private val deezerMetaDataUseCase: GetDeezerAudiobookPlayerMetaDataUseCase,
    mediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    currentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    mediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    sleepTimerActiveUseCase: GetIsSleepTimerActiveUseCase,
    sleepTimerTurnedOnByUserUseCase: GetIsSleepTimerTurnedOnByUserUseCase,
    featureToggleUseCase: GetFeatureToggleUseCase,
    playbackSpeedUseCase: GetPlaybackSpeedUseCase,
    mediaPlayerErrorUseCase: GetMediaPlayerErrorUseCase,
    private val nextTrackUseCase: NextTrackMediaPlayerUseCase,
    private val previousTrackUseCase: PreviousTrackMediaPlayerUseCase,
    private val seekToPositionUseCase: SeekToPositionUseCase,
    private val seekForwardUseCase: SeekForwardUseCase,
    private val seekBackwardUseCase: SeekBackwardUseCase,
    private val togglePlayPauseUseCase: TogglePlayPauseMediaPlayerUseCase,
    private val fullscreenPlayerVisibilityUseCase: FullscreenPlayerVisibilityUseCase,
    private val selectedSleepTimerDurationUseCase: GetSelectedSleepTimerDurationUseCase,
) : ViewModel(), AudiobookPlayerViewModel {

    /**
     * The only command at present. It is emitted through uiCommands after a settled change of
     * speed made by the user.
     */
    sealed class UiCommand {
        data class ShowPlaybackSpeedSnackbar(val playbackSpeed: Float) : UiCommand()
    }

    /**
     * distinctUntilChanged keeps a repeated media info from restarting the inner flow.
     * flatMapLatest cancels the previous media's metadata flow when the media changes. Any variant
     * other than the two handled ones maps to null, which filterNotNull drops, so subscribers keep
     * the metadata they last received.
     */
    val metaData: Flow<AudiobooksPlayerMetaData> = currentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
        .distinctUntilChanged()
        .flatMapLatest { metaData ->
            when (metaData) {
                is MediaPlayerMetaData.CbcPlayer -> flowOf(prhMetaDataUseCase.getMetaData(metaData.cbcTrack))
                is MediaPlayerMetaData.Deezer -> deezerMetaDataUseCase.getPlayerMetaData(metaData)
                else -> flowOf(null)
            }
        }
        .filterNotNull()

    /**
     * A burst of states within 100 ms settles to its last value. For example, states A, B, A
     * inside that window yield only A, and distinctUntilChanged then drops it if A was already
     * current. PAUSED is reported until the first real state arrives.
     */
    val playbackState: StateFlow<MediaPlayerState> = mediaPlayerStateUseCase.getMediaPlayerState()
        .filterNotNull()
        .debounce(100L)
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.InViewModel, MediaPlayerState.PAUSED)

    // While the user drags the slider, the player's progress does not move it.
    private val manualProgress = MutableStateFlow<Int?>(null)

    /**
     * While manualProgress is set, only the current second is replaced, and every other field
     * still comes from the player. For example, with the player at 120 s and the slider at 300,
     * subscribers see 300 with the player's duration. Before the first value arrives, progress is
     * zero with a zero duration.
     */
    val playerProgress: StateFlow<PlayerProgress> = combine(
        mediaPlayerProgressUseCase.getMediaPlayerProgress(),
        manualProgress,
    ) { progress, manual ->
        manual?.let { progress.copy(currentProgressInSeconds = it) } ?: progress
    }.stateIn(viewModelScope, SharingStarted.InViewModel, PlayerProgress(0, totalDurationInMillis = 0L))

    // A playback error shows its message until play/pause is tapped; offline shows the offline hint.
    private val playbackError = MutableStateFlow(false)

    val coverSection: StateFlow<AudiobookPlayerViewModel.CoverSectionState> = combine(
        connectivityStateUseCase.observeConnectivityState(),
        playbackError,
    ) { online, error ->
        when {
            // The error check comes first, so an error while offline still shows the error
            // message.
            error -> AudiobookPlayerViewModel.CoverSectionState.ShowPlaybackErrorMessage
            // This branch is reached only without a pending error. Once the user is back online,
            // the playable cover returns by itself.
            !online -> AudiobookPlayerViewModel.CoverSectionState.ShowOfflineMessage
            else -> AudiobookPlayerViewModel.CoverSectionState.ShowPlayableCover
        }
    }.stateIn(viewModelScope, SharingStarted.InViewModel, AudiobookPlayerViewModel.CoverSectionState.ShowPlayableCover)

    /**
     * Passes the use case's StateFlow through as it is. Its current value is read at construction
     * by speedShownOnOpen and again by onFullscreenPlayerOpened.
     */
    val playbackSpeed: StateFlow<PlaybackSpeed> = playbackSpeedUseCase.getPlaybackSpeedFlow()

    val sleepTimerActive: Flow<Boolean> = sleepTimerActiveUseCase()
    val sleepTimerTurnedOnByUser: Flow<Boolean> = sleepTimerTurnedOnByUserUseCase()
    /**
     * A getter, so each read asks the use case again rather than caching the value. Whole seconds
     * drop the fraction: a duration of 90.7 s reads as 90.
     */
    val sleepTimerDuration: Int get() = selectedSleepTimerDurationUseCase().inWholeSeconds.toInt()

    // Seeking back over a chapter's start goes on in the previous chapter, unless the toggle disables it.
    private val underflowBehavior: StateFlow<SeekBackwardUseCase.UnderflowBehavior> =
        featureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksCrossChapterSkippingDisabled)
            .map { toggle ->
                if (toggle.isEnabled) {
                    // An enabled toggle means cross-chapter skipping is disabled, so a backward
                    // seek stops at zero.
                    SeekBackwardUseCase.UnderflowBehavior.LIMIT_TO_ZERO
                } else {
                    // This is also the initial value, so backward seeks cross chapters until the
                    // toggle's first value arrives.
                    SeekBackwardUseCase.UnderflowBehavior.PREVIOUS_TRACK
                }
            }
            .stateIn(viewModelScope, SharingStarted.InViewModel, SeekBackwardUseCase.UnderflowBehavior.PREVIOUS_TRACK)

    val navigationChannel: NavigationChannel by lazyNavigationChannel()

    /**
     * Created with no replay and no buffer, so emit suspends until every current subscriber takes
     * the command. A command emitted while nobody collects is lost.
     */
    private val _uiCommands = MutableSharedFlow<UiCommand>()
    val uiCommands: Flow<UiCommand> = _uiCommands.asSharedFlow()

    // Set each time the player shows: the speed it shows with is no change of the user's.
    private var skipNextSpeedSnackbar = true
    /**
     * Snapshots the speed at construction, so the rule that skips the first emission also holds
     * before onFullscreenPlayerOpened is ever called.
     */
    private var speedShownOnOpen: Float = playbackSpeed.value.speed

    init {
        viewModelScope.launch {
            // Only a non-null error sets the flag. A later null error does not clear it; only
            // onPlayPauseButtonClicked does.
            mediaPlayerErrorUseCase.getMediaPlayerError().collect { error ->
                if (error != null) playbackError.value = true
            }
        }
        viewModelScope.launch {
            // The 500 ms debounce settles quick steps: 1.0 to 1.25 to 1.5 within that window gives
            // one snackbar, for 1.5. Speeds not set by the user never reach the snackbar.
            playbackSpeed
                .debounce(500L)
                .filter { it.userSet }
                .collect {
                    // The skip applies only to the first settled user-set value after opening, and
                    // only if it equals the speed shown on open. For example, opened at 1.5, a
                    // change to 2.0 and back to 1.5 within the debounce arrives as 1.5 and is
                    // skipped without a snackbar.
                    if (skipNextSpeedSnackbar && it.speed == speedShownOnOpen) {
                        skipNextSpeedSnackbar = false
                    } else {
                        // Both branches clear the flag, so at most one emission per opening can be
                        // skipped.
                        skipNextSpeedSnackbar = false
                        _uiCommands.emit(UiCommand.ShowPlaybackSpeedSnackbar(it.speed))
                    }
                }
        }
    }

    fun onFullscreenPlayerOpened() {
        // The flag and the snapshot are reset before the visibility is reported, so the next
        // settled speed is compared against the speed shown now.
        skipNextSpeedSnackbar = true
        speedShownOnOpen = playbackSpeed.value.speed
        fullscreenPlayerVisibilityUseCase(true)
    }

    fun onFullscreenPlayerResumed() {
        // Leaves the skip flag as it is, so a resume does not hide the next speed snackbar.
        fullscreenPlayerVisibilityUseCase(true)
    }

    fun onFullscreenPlayerDismissed() {
        fullscreenPlayerVisibilityUseCase(false)
    }

    fun onDetailsClicked(metaData: AudiobooksPlayerMetaData) {
        // Without an audiobook RRN, nothing is navigated and the click has no effect.
        metaData.audiobookRrn?.let { navigationChannel.send(NavigationTarget.Mobile.AudiobookDetails(it)) }
    }

    fun onChapterListClicked(metaData: AudiobooksPlayerMetaData) {
        metaData.audiobookRrn?.let { navigationChannel.send(NavigationTarget.Mobile.AudiobookChapterList(it)) }
    }

    fun onPlayPauseButtonClicked() {
        togglePlayPauseUseCase.togglePlayPause()
        // The error flag is cleared after the toggle, so the cover falls back to the offline or
        // playable state according to connectivity.
        playbackError.value = false
    }

    fun onNextTrackClicked() = nextTrackUseCase.playNextTrack()

    fun onPreviousTrackClicked() = previousTrackUseCase.playPreviousTrack()

    fun onSeekForwardClicked() {
        // Reads the progress value as it is now, so a slider value that is still pending counts as
        // the current position.
        seekForwardUseCase(playerProgress.value)
    }

    fun onSeekBackwardClicked() {
        // Launched because first() suspends. On this StateFlow it returns the current value at
        // once, which is PREVIOUS_TRACK until the toggle has been read.
        viewModelScope.launch {
            seekBackwardUseCase.seekFromProgress(playerProgress.value, underflowBehavior.first())
        }
    }

    fun onSleepTimerClicked() = navigationChannel.send(NavigationTarget.Mobile.SleepTimer)

    fun onPlaybackSpeedClicked() = navigationChannel.send(NavigationTarget.Mobile.PlaybackSpeed)

    fun changeManualProgress(seconds: Int) {
        // The slider value is stored without any clamping, so a value beyond the duration passes
        // straight into playerProgress.
        manualProgress.value = seconds
    }

    fun onManualProgressConfirmed() {
        // Seeks only if a slider value is pending. Clearing it afterwards hands progress back to
        // the player, so a confirm without a prior drag does nothing.
        manualProgress.value?.let { seekToPositionUseCase(it.seconds) }
        manualProgress.value = null
    }
}
