/*
 * Drives the full music player screen from the media player's flows and sends its button taps back
 * to player use cases. Current-media metadata is narrowed to one metadata subtype. From it come
 * the fetched track and the toolbar title, and from the track come its offline states and the
 * cover section. Player state, progress, shuffle, repeat and skip controls each become a StateFlow
 * in viewModelScope with a fixed initial value, so the UI always has a value before the player
 * reports one. Two MutableStateFlows hold screen-side overrides, the favourite tap and the dragged
 * slider position, which sit over the player's values until they are replaced or cleared.
 */
package de.elletec.plus.ui.mobile.music.player

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.connectivity.GetConnectivityStateUseCase
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.GetMusicImagePathUseCase
import de.elletec.plus.functionality.music.RefreshRadioStationUseCase
import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.ToolbarTitle
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackIdWithOfflineState
import de.elletec.plus.functionality.music.entities.TrackOfflineState
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.mediaplayer.AddTrackToFavoritesUseCase
import de.elletec.plus.functionality.music.mediaplayer.GetMusicQueueLengthUseCase
import de.elletec.plus.functionality.music.mediaplayer.RemoveTrackFromFavoritesUseCase
import de.elletec.plus.functionality.music.mediaplayer.TrackFavoredUseCase
import de.elletec.plus.functionality.music.offline.GetTracksIdsWithOfflineStateUseCase
import de.elletec.plus.functionality.music.utils.GetMusicPlayerToolbarTitleUseCase
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentRepeatModeUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentShuffleModeUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerProgressUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetSkipControlsStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.NextTrackMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.PreviousTrackMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.SeekToPositionUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.ToggleRepeatModeUseCase
import de.elletec.plus.functionality.player.mediaplayer.ToggleShuffleModeUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import de.elletec.plus.functionality.player.radioadslots.GetRadioStationUseCase
import de.elletec.plus.functionality.shared.core.errorlogger.SendErrorLogUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerActiveUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerTurnedOnByUserUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetSelectedSleepTimerDurationUseCase
import de.elletec.plus.utils.core.loading.LoadEvent
import javax.inject.Inject
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Written from its factory (MusicPlayerViewModel_Factory), its fragment's binding and the flow
 * pieces the decompile split off it (DeezerMetaDataFlow, FetchedTrackFlow, OfflineTrackStatesTransform,
 * CurrentProgressFlow, TotalDurationFlow, SkipControlsStateReset): the full music player shows the
 * track the music engine plays, its progress and the player's modes, and hands the controls to the
 * media player.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class MusicPlayerViewModel @Inject internal constructor(
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    private val tracksIdsWithOfflineStateUseCase: GetTracksIdsWithOfflineStateUseCase,
    mediaPlayerProgressUseCase: GetMediaPlayerProgressUseCase,
    currentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    currentShuffleModeUseCase: GetCurrentShuffleModeUseCase,
    currentRepeatModeUseCase: GetCurrentRepeatModeUseCase,
    private val addTrackToFavoritesUseCase: AddTrackToFavoritesUseCase,
    private val removeTrackFromFavoritesUseCase: RemoveTrackFromFavoritesUseCase,
    private val trackFavoredUseCase: TrackFavoredUseCase,
    connectivityStateUseCase: GetConnectivityStateUseCase,
    skipControlsStateUseCase: GetSkipControlsStateUseCase,
    private val musicImagePathUseCase: GetMusicImagePathUseCase,
    private val togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    private val nextTrackMediaPlayerUseCase: NextTrackMediaPlayerUseCase,
    private val previousTrackMediaPlayerUseCase: PreviousTrackMediaPlayerUseCase,
    private val toggleShuffleModeUseCase: ToggleShuffleModeUseCase,
    private val toggleRepeatModeUseCase: ToggleRepeatModeUseCase,
    private val seekToPositionUseCase: SeekToPositionUseCase,
    private val radioStationUseCase: GetRadioStationUseCase,
    private val refreshRadioStationUseCase: RefreshRadioStationUseCase,
    featureToggleUseCase: GetFeatureToggleUseCase,
    private val selectedSleepTimerDurationUseCase: GetSelectedSleepTimerDurationUseCase,
    isSleepTimerActiveUseCase: GetIsSleepTimerActiveUseCase,
    isSleepTimerTurnedOnByUserUseCase: GetIsSleepTimerTurnedOnByUserUseCase,
    toolbarTitleUseCase: GetMusicPlayerToolbarTitleUseCase,
    queueLengthUseCase: GetMusicQueueLengthUseCase,
    private val errorLogUseCase: SendErrorLogUseCase,
) : ViewModel() {

    /** What the cover section shows: the cover, or a hint that the track cannot play offline. */
    enum class CoverSectionState { ShowPlayableCover, ShowOfflineMessage }

    // Display values for one track. The artists are already joined into one string, and isFavorite
    // already includes any favourite tap made on this screen for the same track.
    data class TrackUiState(
        val title: String,
        val artists: String,
        val coverUrl: String?,
        val isFavorite: Boolean,
    )

    // Null metadata is dropped before wrapping, and filterIsInstance lets only this one
    // MediaPlayerMetaData subtype through. While other media plays, nothing new is emitted, so the
    // StateFlows built on this keep their last values.
    private val deezerMetaData: Flow<MediaPlayerMetaData.Deezer> =
        DeezerMetaDataFlow(currentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo().filterNotNull())
            .filterIsInstance<MediaPlayerMetaData.Deezer>()

    // The track the engine fetched for the current queue entry; null until it is fetched.
    val currentTrack: StateFlow<Track?> = FetchedTrackFlow(deezerMetaData)
        .distinctUntilChanged()
        .stateIn(viewModelScope, SharingStarted.InViewModel, null)

    // A favourite tap changes the shown state at once; the next track starts from its own state.
    private val favoriteOverride = MutableStateFlow<Pair<String, Boolean>?>(null)

    // Recomputed when either the track or the override changes. The override only counts while its
    // id matches the shown track. With override ("42", true), track 42 shows as favourite whatever
    // its own flag says, while track 43 falls back to its own isFavorite, so an override from the
    // previous track is ignored.
    val trackUiState: StateFlow<TrackUiState?> = combine(currentTrack, favoriteOverride) { track, override ->
        track?.let {
            // The cover uses the largest picture present (extraLarge, else large, else medium)
            // mapped through getLocalImagePath, and it is null when the track has no album or the
            // album has no pictures. Artists are joined with the default ", " separator, so
            // artists A and B become "A, B".
            TrackUiState(
                title = it.title,
                artists = it.artists.joinToString { artist -> artist.name },
                coverUrl = it.album?.pictures?.let { pictures ->
                    musicImagePathUseCase.getLocalImagePath(pictures.extraLarge ?: pictures.large ?: pictures.medium)
                },
                isFavorite = override?.takeIf { (id, _) -> id == it.id }?.second ?: it.isFavorite,
            )
        }
    }.stateIn(viewModelScope, SharingStarted.InViewModel, null)

    // flatMapLatest cancels the collection started for the previous track as soon as a new track
    // or null arrives, so offline states of an old track cannot reach coverSection after the
    // switch. OfflineTrackStatesTransform is invoked with this flow's collector and the track and
    // emits into it.
    private val offlineTrackStates: Flow<List<TrackIdWithOfflineState>> = currentTrack.flatMapLatest { track ->
        flow { OfflineTrackStatesTransform(tracksIdsWithOfflineStateUseCase)(this, track) }
    }

    private val isOnline: Flow<Boolean> = connectivityStateUseCase.observeConnectivityState()

    // Offline, only a downloaded track can play: any other shows the offline hint instead of the cover.
    val coverSection: StateFlow<CoverSectionState> = combine(isOnline, offlineTrackStates) { online, states ->
        if (online || states.any { it.offlineState == TrackOfflineState.DOWNLOADED }) {
            // Online always gives the cover. Offline, a single DOWNLOADED entry in the list is
            // enough.
            CoverSectionState.ShowPlayableCover
        } else {
            // Reached only when offline with no DOWNLOADED entry, which includes an empty list.
            // combine emits nothing until connectivity and the offline states have each emitted
            // once, so until then the initial ShowPlayableCover holds.
            CoverSectionState.ShowOfflineMessage
        }
    }.stateIn(viewModelScope, SharingStarted.InViewModel, CoverSectionState.ShowPlayableCover)

    // distinctUntilChanged on the playback context restarts the title use case only when the
    // context itself changes, not on every metadata update within one context. flatMapLatest then
    // drops the title flow of the old context. The value stays null until the first title arrives.
    val toolbarTitle: StateFlow<ToolbarTitle?> = deezerMetaData
        .map { it.track.context }
        .distinctUntilChanged()
        .flatMapLatest { context -> toolbarTitleUseCase(context) }
        .stateIn(viewModelScope, SharingStarted.InViewModel, null)

    // Null player states are skipped: IDLE holds until the player first reports a real state, and
    // after that the last non-null state is kept.
    val playbackState: StateFlow<MediaPlayerState> = getMediaPlayerStateUseCase.getMediaPlayerState()
        .filterNotNull()
        .stateIn(viewModelScope, SharingStarted.InViewModel, MediaPlayerState.IDLE)

    private val playerProgressFlow: Flow<PlayerProgress> = mediaPlayerProgressUseCase.getMediaPlayerProgress()

    // While the user drags the slider, the player's progress does not move it.
    private val manualProgress = MutableStateFlow<Int?>(null)

    // A dragged position replaces the player's position but not the total duration. The position
    // is in seconds, while the total is in milliseconds. With the player at 42 s and the slider
    // dragged to 90, the UI shows 90 until onManualProgressConfirmed clears the drag, and then
    // shows the player's value again. The value is 0 of 0 ms until both wrapped progress flows
    // have emitted.
    val playerProgress: StateFlow<PlayerProgress> = combine(
        CurrentProgressFlow(playerProgressFlow),
        TotalDurationFlow(playerProgressFlow),
        manualProgress,
    ) { current, total, manual ->
        PlayerProgress(currentProgressInSeconds = manual ?: current, totalDurationInMillis = total)
    }.stateIn(viewModelScope, SharingStarted.InViewModel, PlayerProgress(0, totalDurationInMillis = 0L))

    // Off until the player's shuffle flow first emits.
    val shuffleMode: StateFlow<Boolean> = currentShuffleModeUseCase.getCurrentShuffleMode()
        .stateIn(viewModelScope, SharingStarted.InViewModel, false)

    // RepeatMode.NONE until the player's repeat flow first emits.
    val repeatMode: StateFlow<RepeatMode> = currentRepeatModeUseCase.getCurrentRepeatMode()
        .stateIn(viewModelScope, SharingStarted.InViewModel, RepeatMode.NONE)

    // The music engine's skip controls (as the mini player's). While the engine loads, both wait
    // (SkipControlsStateReset).
    val skipControlsState: StateFlow<SkipControlsState> = combine(
        skipControlsStateUseCase.getSkipControlsState(),
        playbackState,
    ) { state, playback ->
        SkipControlsStateReset()(state, playback == MediaPlayerState.BUFFERING)
    }.stateIn(viewModelScope, SharingStarted.InViewModel, SkipControlsState(isPreviousEnabled = false, isNextEnabled = false))

    // False until the MusicLyrics toggle first emits, and then follows each later change of its
    // isEnabled.
    val lyricsEnabled: StateFlow<Boolean> = featureToggleUseCase.getFeatureToggle(FeatureToggleSpecification.MusicLyrics)
        .map { it.isEnabled }
        .stateIn(viewModelScope, SharingStarted.InViewModel, false)

    // These are passed on as plain flows, not StateFlows. Each collector starts its own collection
    // of the use case's flow, and no value exists before it emits.
    val sleepTimerActive: Flow<Boolean> = isSleepTimerActiveUseCase()
    val sleepTimerTurnedOnByUser: Flow<Boolean> = isSleepTimerTurnedOnByUserUseCase()
    // Read afresh on every access, not cached. A selected duration of 15 minutes reads as 900, and
    // inWholeSeconds drops any fraction of a second before the Int conversion.
    val sleepTimerDuration: Int get() = selectedSleepTimerDurationUseCase().inWholeSeconds.toInt()

    // Created with no replay and no buffer. emit suspends until every current collector has taken
    // the target, and with no collector the target is dropped, so a target sent while the screen
    // is not collecting is lost.
    private val _navigationTargets = MutableSharedFlow<NavigationTarget>()
    val navigationTargets: Flow<NavigationTarget> = _navigationTargets

    // Each control forwards directly to its player use case. No screen state changes here; the
    // shown state follows only from the player flows above.
    fun onPlayPauseButtonClicked() = togglePlayPauseMediaPlayerUseCase.togglePlayPause()

    fun onNextTrackClicked() = nextTrackMediaPlayerUseCase.playNextTrack()

    fun onPreviousTrackClicked() = previousTrackMediaPlayerUseCase.playPreviousTrack()

    fun onShuffleClicked() = toggleShuffleModeUseCase.toggleShuffleMode()

    fun onRepeatClicked() = toggleRepeatModeUseCase.toggleRepeatMode()

    // Called repeatedly while the user drags; each call overwrites the previous position, and no
    // seek happens until the drag is confirmed.
    fun changeManualProgress(seconds: Int) {
        manualProgress.value = seconds
    }

    // Seeks to the dragged second count, converted to a Duration, and then clears the override so
    // playerProgress follows the player again. With no drag pending the value is null: nothing is
    // sought, and the clear changes nothing.
    fun onManualProgressConfirmed() {
        manualProgress.value?.let { seekToPositionUseCase(it.seconds) }
        manualProgress.value = null
    }

    // Does nothing before a track has been fetched.
    fun onFavoriteClicked() {
        val track = currentTrack.value ?: return
        // Uses the shown state, which includes any earlier tap, so a second tap on the same track
        // reverses the first instead of repeating it.
        val wasFavorite = trackUiState.value?.isFavorite ?: track.isFavorite
        viewModelScope.launch {
            val result = if (wasFavorite) {
                removeTrackFromFavoritesUseCase(track.id)
            } else {
                addTrackToFavoritesUseCase.addTrack(track.id)
            }
            // Every event of the result flow is read, but only a Success changes anything. The
            // override takes the returned isFavorite for this track id, and the change is reported
            // to tracking with the state before the tap and an RRN built from the track id. Other
            // events leave the shown state as it was.
            result.collect { event ->
                if (event is LoadEvent.Success) {
                    favoriteOverride.value = track.id to event.data.isFavorite
                    trackFavoredUseCase.trackFavoriteChange(
                        wasFavorite,
                        de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent.Track(
                            createRrn(MusicRrnContent.DEEZER, MusicRrnType.TRACK, track.id),
                        ),
                    )
                }
            }
        }
    }

    fun onQueueClicked() = navigate(NavigationTarget.Mobile.MusicQueue)

    // Does nothing before a track is known. The target carries the title and the artists joined
    // with ", ".
    fun onLyricsClicked() {
        val track = currentTrack.value ?: return
        navigate(NavigationTarget.Mobile.MusicTrackLyrics(track.title, track.artists.joinToString { it.name }))
    }

    fun onSleepTimerClicked() = navigate(NavigationTarget.Mobile.SleepTimer)

    // Launched in viewModelScope so a click handler never suspends while emit waits for the
    // collector.
    private fun navigate(target: NavigationTarget) {
        viewModelScope.launch { _navigationTargets.emit(target) }
    }
}
