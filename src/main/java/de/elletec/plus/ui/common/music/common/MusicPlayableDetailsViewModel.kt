/*
 * Base view model for a music details screen that lists one container's tracks and starts or
 * toggles their playback. Player state is combined with the currently playing media info to derive
 * the play/pause button, which shows Play unless the playing Deezer context id equals
 * playableContainerId. Every playback action goes through onUpsellBlockedAction, which reads the
 * first permissions value and either runs the action or sends the missing permission to
 * upsellEvents. Subclasses supply tracks and playableContext, and set hasNextPage and endCursor,
 * which loadMore republishes through endCursorEvents for paging.
 */
package de.elletec.plus.ui.common.music.common

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.entities.common.Permission
import de.elletec.plus.entities.common.InViewModel
import de.elletec.plus.functionality.core.navigation.entities.NavigationTarget
import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.isPlayable
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.deezer.entities.DeezerPaginationPlayableContext
import de.elletec.plus.functionality.music.entities.RawTrack
import de.elletec.plus.functionality.player.deezerauth.DeezerTokenStateHelper
import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingMediaInfoUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetCurrentPlayingTrackIdUseCase
import de.elletec.plus.functionality.player.mediaplayer.GetMediaPlayerStateUseCase
import de.elletec.plus.functionality.player.mediaplayer.StartPlayableUseCase
import de.elletec.plus.functionality.player.mediaplayer.TogglePlayPauseMediaPlayerUseCase
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.ui.common.music.delegate.auth.MusicAuthDelegate
import de.elletec.plus.ui.common.utils.PlayPauseButtonState
import de.elletec.plus.ui.common.utils.getPlayPauseButtonState
import kotlinx.coroutines.Job
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.flow.sample
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * The class implements MusicAuthDelegate by forwarding to musicAuthDelegate, which is where the
 * permissions and deezerAuthState flows used below come from.
 */
abstract class MusicPlayableDetailsViewModel(
    private val playableContainerId: String,
    private val startPlayableUseCase: StartPlayableUseCase,
    private val musicAuthDelegate: MusicAuthDelegate,
    private val togglePlayPauseMediaPlayerUseCase: TogglePlayPauseMediaPlayerUseCase,
    getCurrentPlayingMediaInfoUseCase: GetCurrentPlayingMediaInfoUseCase,
    getMediaPlayerStateUseCase: GetMediaPlayerStateUseCase,
    getCurrentPlayingTrackIdUseCase: GetCurrentPlayingTrackIdUseCase,
    private val deezerTokenStateHelper: DeezerTokenStateHelper,
) : ViewModel(),
    MusicAuthDelegate by musicAuthDelegate{

    private val _sheetVisible = MutableStateFlow(false)
    val sheetVisible: StateFlow<Boolean> = _sheetVisible.asStateFlow()

    /**
     * Nulls are dropped, sample(100) passes on at most the latest state per 100 ms window, and
     * repeats are suppressed. For example, PLAYING then PAUSED then PLAYING inside one window
     * yields only PLAYING. The value stays IDLE until the first sample arrives.
     */
    val playerState: StateFlow<MediaPlayerState> = getMediaPlayerStateUseCase.getMediaPlayerState()
        .filterNotNull()
        .sample(100)
        .distinctUntilChanged()
        .stateIn(
            viewModelScope, SharingStarted.InViewModel, MediaPlayerState.IDLE
        )

    /**
     * This is true only for Deezer metadata whose track context id equals playableContainerId. Any
     * other kind of media info yields false.
     */
    private val isCurrentTrackPlaying: Flow<Boolean> = getCurrentPlayingMediaInfoUseCase.getCurrentPlayingMediaInfo()
        .map { it is MediaPlayerMetaData.Deezer && it.track.context.id == playableContainerId }

    /**
     * flatMapLatest re-subscribes to isCurrentTrackPlaying on every player state change. While
     * this container is not the one playing, the button shows Play whatever the player is doing.
     */
    val playButtonState = playerState
        .flatMapLatest { playerState ->
            isCurrentTrackPlaying
                .map { isCurrentTrackPlaying ->
                    if (isCurrentTrackPlaying) {
                        playerState.getPlayPauseButtonState()
                    } else {
                        PlayPauseButtonState.Play
                    }
                }
        }
        .stateIn(viewModelScope, SharingStarted.InViewModel, PlayPauseButtonState.Play)

    private val _messageResIdState = MutableStateFlow<Int?>(null)
    val messageResIdState = _messageResIdState.asStateFlow()

    /**
     * A default Channel has no buffer, so send suspends until a collector of upsellEvents takes
     * the value, and each event reaches only one collector.
     */
    private val upsellChannel = Channel<Permission<*>?>()
    val upsellEvents = upsellChannel.receiveAsFlow()

    /**
     * With replay = 1, a collector that subscribes late still receives the most recent cursor.
     */
    private val _endCursorEvents = MutableSharedFlow<String?>(replay = 1)
    val endCursorEvents: SharedFlow<String?> = _endCursorEvents
    /**
     * Neither endCursor nor hasNextPage is assigned in this class. loadMore and
     * startPlaybackFromIndex only read them.
     */
    var endCursor: String? = null
    protected var hasNextPage: Boolean = false

    /**
     * Lazily starts collecting at the first subscriber and keeps going for the scope's lifetime.
     * The value is null until a track id arrives.
     */
    protected val currentTrackIdState: StateFlow<String?> =
        getCurrentPlayingTrackIdUseCase.getCurrentPlayingTrackId()
            .stateIn(viewModelScope, SharingStarted.Lazily, null)

    /**
     * There is no replay or buffer, so a target emitted while nothing collects is dropped.
     */
    private val _navigationTargets = MutableSharedFlow<NavigationTarget>()
    val navigationTargets: Flow<NavigationTarget> = _navigationTargets

    init {
        // This runs once per view model instance, at construction.
        deezerTokenStateHelper.start()
    }

    abstract val tracks: Flow<List<Track>>

    // Written from the details view models' use: true while the music API's auth token is up to date.
    protected fun isDeezerAuthorized(): Flow<Boolean> =
        deezerAuthState.map { it == DeezerAuthTokenState.UP_TO_DATE }
    abstract val playableContext: DeezerPaginationPlayableContext

    // Shuffled playback starts at a random track, otherwise at the first one.
    private suspend fun getStartingIndex(isShuffled: Boolean): Int {
        if (!isShuffled || tracks.firstOrNull() == null) return 0
        // With zero tracks the range is empty, so the start falls back to 0.
        return (0..tracks.first().lastIndex)
            .takeUnless { it.isEmpty() }
            ?.random()
            ?: 0
    }

    open fun onContextMenuClick(isClickedFromDownload: Boolean = false) = Unit

    fun startPlayback(isShuffled: Boolean = false) {
        onUpsellBlockedAction {
            // Playback restarts from a start index when the button shows Play while the player is
            // PLAYING, when the player is IDLE, when this container is not the current one, or
            // when shuffle is requested. Otherwise the player is toggled. For example, if this
            // container is paused and shuffle is off, the player resumes.
            if (
                (playButtonState.value == PlayPauseButtonState.Play && playerState.value == MediaPlayerState.PLAYING) ||
                playerState.value == MediaPlayerState.IDLE ||
                !isCurrentTrackPlaying.first() ||
                isShuffled
            ) {
                startPlaybackFromIndex(
                    index = getStartingIndex(isShuffled),
                    playableContext = playableContext,
                    startsShuffled = isShuffled,
                )
            } else {
                togglePlayPauseMediaPlayerUseCase.togglePlayPause()
            }
        }
    }

    /**
     * Only playable tracks are handed to the player, and nothing starts if none remain. The index
     * is passed unchanged as initialIndex into that filtered list. hasNextPage travels with the
     * playable.
     */
    private fun startPlaybackFromIndex(
        index: Int,
        playableContext: DeezerPaginationPlayableContext,
        startsShuffled: Boolean = false,
    ) = viewModelScope.launch {
        tracks.firstOrNull()?.let { tracks ->
            val playableTracks = tracks.filter { it.isPlayable() }
            if (playableTracks.isEmpty()) {
                return@launch
            }
            val playable = MediaPlayerPlayable.Deezer(
                playableContext,
                playableTracks.map { RawTrack(it.id, it.media?.id, it.context) },
                hasNextPage,
            )
            startPlayableUseCase.startPlayable(
                mediaPlayerPlayable = playable,
                headless = false,
                initialIndex = index,
                shuffleMode = startsShuffled,
            )
        }
    }

    fun navigateTo(target: NavigationTarget.Mobile) = viewModelScope.launch {
        _navigationTargets.emit(target)
    }

    fun onBackClicked() = viewModelScope.launch {
        _navigationTargets.emit(NavigationTarget.Back)
    }

    fun hideSheet() {
        _sheetVisible.value = false
    }

    fun showSheet() {
        _sheetVisible.value = true
    }

    fun onTrackSelected(index: Int) {
        onUpsellBlockedAction {
            // Playback from the chosen index happens only after the permission check passes.
            startPlaybackFromIndex(index, playableContext)
        }
    }

    fun onTrackSelectedById(trackId: String) = viewModelScope.launch {
        val playableTracks = tracks.firstOrNull()?.filter { it.isPlayable() } ?: emptyList()
        // The index is looked up among playable tracks, the same list startPlaybackFromIndex
        // builds. An unknown id gives -1, which is passed on as is.
        val index = playableTracks.indexOfFirst { it.id == trackId }
        onTrackSelected(index)
    }

    fun onUpsellBlockedAction(action: suspend () -> Unit) {
        viewModelScope.launch {
            // Only the first permissions value is read, so later permission changes do not affect
            // an action already launched.
            val permission = permissions.first()
            if (permission.canStream) {
                action()
            } else {
                // This suspends this coroutine until the upsell event is collected.
                upsellChannel.send(permission.missingPermission)
            }
        }
    }

    fun setMessageResId(resourceId: Int) {
        // StateFlow ignores assigning a value equal to the current one. Clearing between messages
        // lets the same resource id be shown again.
        _messageResIdState.value = resourceId
    }

    fun clearMessageResId() {
        _messageResIdState.value = null
    }

    fun loadMore() {
        // Without a next page nothing is emitted. Otherwise the current endCursor is published,
        // even if it is null.
        if (hasNextPage) {
            emitEndCursor(endCursor)
        }
    }

    fun emitEndCursor(cursor: String?) {
        viewModelScope.launch {
            _endCursorEvents.emit(cursor)
        }
    }

    /**
     * This is declared inside the view model so it can read playerState. A track keeps isPlaying
     * only while the player is PLAYING: a track marked playing while PAUSED becomes false. The
     * result is recomputed on every new track list or player state.
     */
    fun Flow<List<Track>>.combineWithPlayerState(): Flow<List<Track>> {
        return combine(this, playerState) { newTracks, playerState ->
            newTracks.map { currentTrack ->
                currentTrack.copy(
                    isPlaying = currentTrack.isPlaying && playerState == MediaPlayerState.PLAYING,
                )
            }
        }
    }
}
