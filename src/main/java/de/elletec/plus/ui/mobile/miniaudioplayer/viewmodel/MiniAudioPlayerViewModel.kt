/*
 * Supplies the streams the mini audio player binds to, covering playback state, metadata,
 * progress, speed, sleep timer and visibility, and turns button taps into player use-case calls.
 * Most streams come from injected use cases and are shaped here. Player state is debounced and
 * deduplicated, metadata from each player variant is mapped into one metadata type, and visibility
 * comes from the player engine plus whether the current CbcPlayer track is streamable. Progress
 * and underflow behaviour are held as StateFlows in viewModelScope, so the seek handlers can read
 * their current values with first() without waiting. A coroutine started in init watches settled,
 * user-set speed changes and emits one-off UiCommands for snackbars.
 */
package de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.music.GetMusicImagePathUseCase
import de.elletec.plus.functionality.music.mediaplayer.SubscribeOnPlayerLimitationUseCase
import de.elletec.plus.functionality.player.cbccommon.entities.isStreamable
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MiniAudioPlayerContentType
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentlyUsedMediaPlayerEngineUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerIsPlayingAdsUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetPlaybackSpeedUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetSkipControlsStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.NextTrackMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.PreviousTrackMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.SeekBackwardUseCase
import de.elletec.plus.functionality.player.mediaplayer.SeekForwardUseCase
import de.elletec.plus.functionality.player.mediaplayer.StopMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.playbackSpeed.PlaybackSpeed
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerActiveUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerTurnedOnByUserUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetSelectedSleepTimerDurationUseCase
import de.elletec.plus.ui.mobile.miniaudioplayer.usecase.GetDeezerMiniAudioPlayerMetaDataUseCase
import javax.inject.Inject
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.FlowPreview
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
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
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.flow.zip
import kotlinx.coroutines.launch
import unnamed.toMetaData

/**
 * Constructor parameters without val are only used while building the flows below, while the
 * private vals are kept for the action methods.
 */
@OptIn(ExperimentalCoroutinesApi::class, FlowPreview::class)
@HiltViewModel
class MiniAudioPlayerViewModel @Inject constructor(
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    getMediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
    getCurrentlyUsedMediaPlayerEngineUseCase: GetCurrentlyUsedMediaPlayerEngineUseCase,
    getSkipControlsStateUseCase: GetSkipControlsStateUseCase,
    subscribeOnPlayerLimitationUseCase: SubscribeOnPlayerLimitationUseCase,
    getFeatureToggleUseCase: GetFeatureToggleUseCase,
    getDeezerMiniAudioPlayerMetaDataUseCase: GetDeezerMiniAudioPlayerMetaDataUseCase,
    getIsSleepTimerActiveUseCase: GetIsSleepTimerActiveUseCase,
    getIsSleepTimerTurnedOnByUserUseCase: GetIsSleepTimerTurnedOnByUserUseCase,
    getPlaybackSpeedUseCase: GetPlaybackSpeedUseCase,
    private val musicImagePathUseCase: GetMusicImagePathUseCase,
    private val togglePlayPauseUseCase: TogglePlayPauseMediaPlayerUseCase,
    private val nextTrackUseCase: NextTrackMediaPlayerUseCase,
    private val previousTrackUseCase: PreviousTrackMediaPlayerUseCase,
    private val seekBackwardUseCase: SeekBackwardUseCase,
    private val seekForwardUseCase: SeekForwardUseCase,
    private val stopUseCase: StopMediaPlayerUseCase,
    private val sleepTimerDurationUseCase: GetSelectedSleepTimerDurationUseCase,
    private val isPlayingAdsUseCase: GetMediaPlayerIsPlayingAdsUseCase,
) : ViewModel() {

    // Null player states are dropped, so consumers only ever see a concrete MediaPlayerState.
    private val playerStateFlow: Flow<MediaPlayerState> = getMediaPlayerStateUseCase.getMediaPlayerState().filterNotNull()
    private val mediaInfoFlow: Flow<MediaPlayerMetaData?> = getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
    private val engineFlow: Flow<PlayerEngine> = getCurrentlyUsedMediaPlayerEngineUseCase.getCurrentlyUsedMediaPlayerEngine()

    private val sleepTimerTurnedOnFlow: Flow<Boolean> = getIsSleepTimerTurnedOnByUserUseCase()
    private val sleepTimerActiveFlow: Flow<Boolean> = getIsSleepTimerActiveUseCase()

    // Maps the current media to whether it is a streamable CbcPlayer track; the other variant
    // counts as not streamable, and null media emits nothing rather than a value.
    private val cbcStreamTypeFlow = mediaInfoFlow
        .mapNotNull { mediaPlayerMetaData ->
            when (mediaPlayerMetaData) {
                is MediaPlayerMetaData.CbcPlayer ->
                    mediaPlayerMetaData.cbcTrack.cbcStreamType.isStreamable()
                is MediaPlayerMetaData.Deezer -> false
                null -> null
            }
        }
    // combine waits for both inputs, and null media emits nothing upstream, so visibility stays at
    // the initial false until media exists. For example, engine CAST gives false, while a
    // non-NONE, non-CAST engine with a non-streamable track gives true.
    private val miniPlayerVisibleFlow: Flow<Boolean> = combine(engineFlow, cbcStreamTypeFlow) { engine, isCbcStream ->
        engine != PlayerEngine.NONE &&
                engine != PlayerEngine.CAST &&
                !isCbcStream
    }.stateIn(viewModelScope, SharingStarted.InViewModel, false)

    // The 100 ms debounce drops states that last less than that, so a brief BUFFERING flicker
    // doesn't swap the play/pause view; PAUSED is reported until the first settled state arrives.
    private val sampledPlayerStateFlow: Flow<MediaPlayerState> = playerStateFlow
        .debounce(100)
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.InViewModel, MediaPlayerState.PAUSED)

    // flatMapLatest cancels the previous variant's metadata stream whenever the media changes, so
    // stale updates can't overwrite the new track. Null media yields null, which filterNotNull
    // removes, so the last shown metadata stays.
    private val metaDataFlow = getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
        .distinctUntilChanged()
        .flatMapLatest { mediaPlayerMetaData ->
            when (mediaPlayerMetaData) {
                is MediaPlayerMetaData.CbcPlayer -> {
                    flowOf(mediaPlayerMetaData.cbcTrack.toMetaData())
                }
                is MediaPlayerMetaData.Deezer -> {
                    getDeezerMiniAudioPlayerMetaDataUseCase.getMetaData(mediaPlayerMetaData)
                }
                null -> flowOf(null)
            }
        }
        .filterNotNull()
        .distinctUntilChanged()

    // The SharedFlow has no replay and no buffer, so a command emitted while nothing collects is
    // dropped, not queued.
    private val uiCommands = MutableSharedFlow<UiCommand>()
    private val uiCommandFlow = uiCommands.asSharedFlow()
    // combine pairs the latest metadata item with the latest toggle item, so a fresh emission
    // from either side produces a new result.
    private val underflowBehaviorFlow: Flow<SeekBackwardUseCase.UnderflowBehavior> = combine(
        metaDataFlow,
        getFeatureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.AudiobooksCrossChapterSkippingDisabled),
    ) { metaData, featureToggle ->
        val isAudiobook = metaData.miniAudioPlayerContentType == MiniAudioPlayerContentType.AUDIOBOOK
        // A missing toggle counts as not disabled. For example, an audiobook with a null toggle
        // gets PREVIOUS_TRACK, while a podcast always gets LIMIT_TO_ZERO.
        val crossChapterSkippingDisabled = featureToggle?.isEnabled == true

        if (isAudiobook && !crossChapterSkippingDisabled) {
            SeekBackwardUseCase.UnderflowBehavior.PREVIOUS_TRACK
        } else {
            SeekBackwardUseCase.UnderflowBehavior.LIMIT_TO_ZERO
        }
    }.stateIn(
        viewModelScope,
        SharingStarted.InViewModel,
        SeekBackwardUseCase.UnderflowBehavior.LIMIT_TO_ZERO,
    )

    sealed class UiCommand {
        data class ShowPlaybackSpeedSnackbar(val playbackSpeed: Float) : UiCommand()
    }

    // Starts at zero progress, so the seek handlers always have a value to read.
    private val playerProgressFlow: StateFlow<PlayerProgress> = getMediaPlayerProgressUseCase.getMediaPlayerProgress()
        .stateIn(viewModelScope, SharingStarted.InViewModel, PlayerProgress(0, totalDurationInMillis = 0L))

    private val skipControlsStateFlow = getSkipControlsStateUseCase.getSkipControlsState()

    private val playerLimitationFlow = subscribeOnPlayerLimitationUseCase.observeLimitation()

    // playback speed
    private val playbackSpeedFlow = getPlaybackSpeedUseCase.getPlaybackSpeedFlow()
    // Starts true so that a replay of the speed the view model starts with is not shown as a
    // snackbar. Any other settled user-set speed shows one.
    private var skipNextSpeedSnackbar = true
    // Read once at construction from the StateFlow's current value, to compare against the first
    // settled user-set speed.
    private val speedShownOnStart: Float = playbackSpeedFlow.value.speed

    init {
        // playback speed snackbar
        viewModelScope.launch {
            playbackSpeedFlow
                .debounce(500) // only react once the speed has settled
                .filter { it.userSet }
                .collect {
                    // Only the first settled user-set speed can be skipped, and only when it
                    // equals the start speed. For example, with a start of 1.0, a first settled
                    // 1.0 shows nothing and a first settled 1.5 shows a snackbar; a later 1.0 also
                    // shows one, because the flag is already cleared.
                    if (skipNextSpeedSnackbar && it.speed == speedShownOnStart) {
                        skipNextSpeedSnackbar = false
                    } else {
                        skipNextSpeedSnackbar = false
                        uiCommands.emit(UiCommand.ShowPlaybackSpeedSnackbar(it.speed))
                    }
                }
        }
    }

    // Whether the full player shows expanded over the main screen; the back press collapses it.
    private val _isExpanded = MutableStateFlow(false)
    // Read-only view of _isExpanded; in this class, only onCollapse writes it.
    val isExpanded: StateFlow<Boolean> = _isExpanded

    fun onCollapse() {
        _isExpanded.value = false
    }

    fun getSleepTimerTurnedOnFlow(): Flow<Boolean> = sleepTimerTurnedOnFlow

    fun onPlayPauseClicked() {
        viewModelScope.launch {
            togglePlayPauseUseCase.togglePlayPause()
        }
    }

    // Both sources are StateFlows, so first() returns their current values at once; the underflow
    // behaviour tells the use case whether to stop at zero or move to the previous track.
    fun onSeekBackwardClicked() {
        viewModelScope.launch {
            val playerProgress = playerProgressFlow.first()
            val underflowBehavior = underflowBehaviorFlow.first()
            seekBackwardUseCase.seekFromProgress(playerProgress, underflowBehavior)
        }
    }

    fun onSeekForwardClicked() {
        viewModelScope.launch {
            val playerProgress = playerProgressFlow.first()
            seekForwardUseCase.invoke(playerProgress)
        }
    }

    // Unlike play/pause and seeking, track changes and stop call their use cases directly on the
    // calling thread, without launching a coroutine.
    fun onPreviousTrackClicked() {
        previousTrackUseCase.playPreviousTrack()
    }

    fun onNextTrackClicked() {
        nextTrackUseCase.playNextTrack()
    }

    fun onStopClicked() {
        stopUseCase.stop()
    }

    // Converts the selected Duration to whole seconds and then to Int, dropping fractions; for
    // example, 90.7 s gives 90.
    fun getSelectedSleepTimerDuration(): Int = sleepTimerDurationUseCase().inWholeSeconds.toInt()

    fun getMusicImagePath(url: String) = musicImagePathUseCase.getLocalImagePath(url)

    fun getSampledPlayerStateFlow() = sampledPlayerStateFlow

    fun getMetaDataFlow() = metaDataFlow

    fun getPlayerLimitationFlow() = playerLimitationFlow

    fun getPlaybackSpeedFlow(): StateFlow<PlaybackSpeed> = playbackSpeedFlow

    fun getPlayerProgressFlow() = playerProgressFlow

    fun getSkipControlsStateFlow() = skipControlsStateFlow

    fun getUiCommandFlow() = uiCommandFlow

    fun getUnderflowBehaviorFlow() = underflowBehaviorFlow

    fun getMiniPlayerVisibleFlow() = miniPlayerVisibleFlow

    // Builds a new StateFlow on each call, which shares upstream only while subscribed and starts
    // at false.
    fun getIsPlayingAds(): StateFlow<Boolean> =
        isPlayingAdsUseCase.getMediaPlayerIsPlayingAds()
            .stateIn(this.viewModelScope, SharingStarted.WhileSubscribed(), false)

    fun getSleepTimerActiveFlow() = sleepTimerActiveFlow
}
