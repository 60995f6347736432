/*
 * Wraps a per-playlist audio player and exposes its state, progress, errors, limitations and
 * current track as coroutine flows, while playback controls go through the shared player controls
 * and playlist APIs. start resets the published state, releases any previous player, stores the
 * new playlist and builds a player under a mutex, then optionally seeks and plays. Two tick
 * plugins, scheduled once for the wrapper's lifetime, feed player state and tick progress, and a
 * collector started at construction turns content state into a second progress stream. release,
 * addToQueue and player creation share one mutex.
 */
package de.elletec.plus.functionality.player.cbcaudio

import de.cyletra.player.ui.core.UnexpectedErrorListener.UnexpectedErrorListenerReasons
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.PlaylistApi
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.exception.NoPlayerException
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.plugin.CallbackPlugin
import de.cyletra.vp2gen.plugin.PlayerPluginApi
import de.elletec.plus.entities.common.Maybe
import de.elletec.plus.functionality.core.auth.GetAuthDataWithOldTokenUseCase
import de.elletec.plus.functionality.core.auth.GetAuthenticationDataUseCase
import de.elletec.plus.functionality.player.cbcaudio.abstractions.CbcAudioPlayerWrapper
import de.elletec.plus.functionality.player.cbccommon.GetClientIdentifierUseCase
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerError
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerState
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.cbccommon.mapper.stateToPlayerState
import de.elletec.plus.functionality.player.cbcvideo.findTrack
import de.elletec.plus.functionality.player.cbcvideo.toVideoConfig
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.radioadslots.GetRadioStationDetailsUseCase
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.player.audio.MpaAudioPlayer

import javax.inject.Singleton

import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collect
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.transformWhile
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import javax.inject.Inject

/**
 * One injected instance holds the current playlist and player, and its flows are backed by fields
 * of this instance, so subscribers keep receiving values across successive start calls.
 */
@Singleton
@ExperimentalCoroutinesApi
internal class CbcAudioPlayerWrapperImpl @Inject constructor(
    ioDispatcher: CoroutineDispatcher,
    private val getRadioStationDetailsUseCase: GetRadioStationDetailsUseCase,
    private val getAuthenticationDataUseCase: GetAuthenticationDataUseCase,
    private val getAuthDataWithOldTokenUseCase: GetAuthDataWithOldTokenUseCase,
    private val createMpaAudioPlayerUseCase: CreateMpaAudioPlayerUseCase,
    private val getClientIdentifierUseCase: GetClientIdentifierUseCase,
    private val createAudioServiceNotificationUseCase: CreateAudioServiceNotificationUseCase,
    private val playerControlsApi: PlayerControlsApi,
    private val playlistApi: PlaylistApi,
    private val playerPluginApi: PlayerPluginApi,
    private val logger: Logger,
) : CbcAudioPlayerWrapper {
    /**
     * Set by start, extended by addToQueue and cleared by release; createPlayer fails if it is
     * null, and currentTrack skips items while it is null.
     */
    private var currentPlaylist: CbcPlaylist? = null
    /**
     * Replaced only after the new player is initialized; while null, every control routed through
     * runWhenPlayerAvailable throws IllegalStateException.
     */
    private var player: MpaAudioPlayer? = null
    /**
     * Never reset, not even by release, so the tick plugins are scheduled at most once however
     * many players are created.
     */
    private var pluginsScheduled = false

    /**
     * The SupervisorJob keeps one failing launched coroutine from cancelling the others, such as
     * the progress collector and the eager currentTrack sharing.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    private val playerStateFlow: MutableStateFlow<CbcPlayerState> = MutableStateFlow<CbcPlayerState>(
        CbcPlayerState.IDLE,
    )
    private val playerStateFlowPublic: Flow<CbcPlayerState> = playerStateFlow.asStateFlow()

    /**
     * No replay and a one-slot buffer that drops the oldest value lets the non-suspending tryEmit
     * in handleUnexpectedError succeed even with no subscriber; late subscribers miss earlier
     * events.
     */
    private val limitationEvents: MutableSharedFlow<PlayerLimitation> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val limitationFlow: SharedFlow<PlayerLimitation> = limitationEvents.asSharedFlow()

    /**
     * Replay of one gives a new subscriber the last tick at once; start clears this cache so the
     * previous playlist's progress is not replayed.
     */
    private val progressEvents: MutableSharedFlow<PlayerProgress> = MutableSharedFlow(
        replay = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )

    private val progressEventFlow: Flow<PlayerProgress> = progressEvents.asSharedFlow().distinctUntilChanged()
    private val progressState: MutableStateFlow<PlayerProgress> = MutableStateFlow(PlayerProgress(0, 0.0, 0L))
    /**
     * Fed by startProgressUpdate from content state, whereas progressEvents is fed by the tick
     * plugin.
     */
    private val progressFlow: Flow<PlayerProgress> = progressState.asSharedFlow().distinctUntilChanged()

    /**
     * Property initializers and init blocks run in declaration order, so this must stay below
     * scope and progressState, which startProgressUpdate uses right away.
     */
    init {
        startProgressUpdate()
    }

    private val currentPlaylistIndex: StateFlow<Int> = playlistApi.currentPlaylistIndexFlow

    private val playbackMutex = Mutex()

    /**
     * Each playlist item config is mapped back to a track of the current playlist; configs with no
     * matching track are dropped. Radio tracks are replaced by the station's live track stream,
     * and flatMapLatest cancels that stream when the item changes. Eager sharing with replay of
     * one keeps the latest track for late subscribers.
     */
    @OptIn(ExperimentalCoroutinesApi::class)
    private val currentTrack: SharedFlow<CbcTrack> = playlistApi.currentPlaylistItemFlow.filterNotNull().mapNotNull { cbcVideoConfig ->
        currentPlaylist?.findTrack(cbcVideoConfig)
    }.flatMapLatest { cbcTrack ->
        if (cbcTrack.cbcStreamType == CbcStreamType.RADIO) {
            getRadioStationDetailsUseCase.observeRadioStationTracks(cbcTrack.id)
        } else {
            flowOf(cbcTrack)
        }
    }.shareIn(scope, SharingStarted.Eagerly, 1)

    private val isPlayingAdsState = MutableStateFlow(false)
    private val isPlayingAdsFlow = isPlayingAdsState.asStateFlow()

    private val errorEvents: MutableSharedFlow<CbcPlayerError> = MutableSharedFlow(
        replay = 0,
        extraBufferCapacity = 1,
        onBufferOverflow = BufferOverflow.DROP_OLDEST,
    )
    private val errorFlow = errorEvents.asSharedFlow()

    /**
     * Must run with currentPlaylist set, otherwise it throws; start calls it inside the mutex.
     * Returns false after emitting an error when no authentication data is available, true once
     * the new player is in place.
     */
    private suspend fun createPlayer(isOffline: Boolean): Boolean {
        val currentPlaylist = currentPlaylist ?: error("Playlist has not been initialized")

        // Fresh authentication data is tried first, then the old-token path; any result that is
        // not Maybe.Just counts as missing.
        val authData = (getAuthenticationDataUseCase.fetchAuthenticationData() as? Maybe.Just)?.value
            ?: (getAuthDataWithOldTokenUseCase.fetchAuthData() as? Maybe.Just)?.value

        if (authData == null) {
            errorEvents.emit(CbcPlayerError("AuthenticationData is not available"))
            return false
        }

        val clientId = getClientIdentifierUseCase.resolveClientIdentifier(currentPlaylist)
        val creator = createAudioServiceNotificationUseCase.notificationContentCreator
        val newPlayer = createMpaAudioPlayerUseCase(
            clientId,
            authData,
            currentPlaylist,
            creator,
            { handleUnexpectedError(it) },
            isOffline,
        )
        newPlayer.initialize()
        // The new player is initialized before the old one is released, so if initialize throws,
        // the previous player stays assigned.
        player?.release()
        player = newPlayer
        setupPlugins()
        return true
    }

    /**
     * Passed to the player as its callback; being non-suspending, it launches pause in the scope
     * and uses tryEmit. A killed session pauses and reports the concurrent-stream limit, and any
     * other reason becomes an error carrying the reason's name.
     */
    private fun handleUnexpectedError(reason: UnexpectedErrorListenerReasons) {
        when (reason) {
            UnexpectedErrorListenerReasons.KILLED_SESSION -> {
                scope.launch { pause() }
                limitationEvents.tryEmit(PlayerLimitation.ConcurrentStreamLimitReached)
            }

            else -> errorEvents.tryEmit(CbcPlayerError(reason.name, Exception(reason.name)))
        }
    }

    /**
     * Compares only the first track of each list; an empty new list yields null and so false, and
     * an empty current playlist makes first() throw.
     */
    private fun isSameStreamType(
        newTracks: List<CbcTrack>,
    ) = checkNotNull(currentPlaylist).playlist.first().cbcStreamType == newTracks.firstOrNull()?.cbcStreamType

    /**
     * Gates the block only on a player being assigned; the block itself talks to
     * playerControlsApi, not to player.
     */
    private suspend fun runWhenPlayerAvailable(block: suspend () -> Unit) {
        checkNotNull(player) { "Player is not available" }
        block()
    }

    private fun setupPlugins() {
        if (pluginsScheduled) return
        pluginsScheduled = true
        setupStatePlugin()
        setupProgressPlugin()
    }

    /**
     * Durable plugin invoked on every Tick event.
     */
    private fun setupProgressPlugin() {
        val progressPlugin: CallbackPlugin = CallbackPlugin { state, list ->
            onProgressTick(state, list)
        }
        playerPluginApi.schedule(
            plugin = progressPlugin,
            events = setOf(Tick::class),
            reasons = emptyList<Any>(),
            durable = true,
        )
    }

    /**
     * Ticks without a duration are skipped. A duration of 185 seconds becomes 185000 ms, and a
     * position of 42.9 truncates to 42; negatives clamp to 0. emit suspends, so it is launched
     * from this non-suspending callback.
     */
    private fun onProgressTick(playerState: PlayerState, list: List<Any?>) {
        val duration = playerState.currentVideoDuration ?: return
        val millis = duration.toDuration(DurationUnit.SECONDS).inWholeMilliseconds.coerceAtLeast(0)
        val position = playerState.currentPosition.toInt().coerceAtLeast(0)
        scope.launch {
            progressEvents.emit(
                PlayerProgress(
                    currentProgressInSeconds = position,
                    totalDurationInMillis = millis,
                ),
            )
        }
    }

    private fun setupStatePlugin() {
        val statePlugin: CallbackPlugin = CallbackPlugin { state, list -> onStateTick(state, list) }
        playerPluginApi.schedule(
            plugin = statePlugin,
            events = setOf(Tick::class),
            reasons = emptyList<Any>(),
            durable = true,
        )
    }

    /**
     * Publishes the mapped library state on every tick; StateFlow conflates repeats of the same
     * value.
     */
    private fun onStateTick(playerState: PlayerState, list: List<Any?>) {
        playerStateFlow.value = playerState.state.stateToPlayerState()
    }

    /**
     * Milliseconds truncate to whole seconds, so 61999 ms gives 61. A missing position or duration
     * becomes 0, and a missing exact position stays null; the exact value comes from
     * contentPositionMs but is still whole seconds, such as 61.0.
     */
    private fun startProgressUpdate() {
        scope.launch {
            playerControlsApi.contentStateFlow.collectLatest { contentState ->
                val position = contentState.currentPositionMs?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds?.toInt() ?: 0
                val exactPosition = contentState.contentPositionMs?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds?.toDouble()
                val duration = contentState.contentDurationMs?.toDuration(DurationUnit.MILLISECONDS)?.inWholeSeconds ?: 0L

                progressState.emit(
                    PlayerProgress(
                        position,
                        exactPosition,
                        duration,
                    ),
                )
            }
        }
    }

    /**
     * Releases the player but keeps the reference and playlist, so later controls still pass the
     * availability check.
     */
    override fun stop() {
        player?.release()
    }

    /**
     * Holds the mutex so it cannot interleave with player creation or addToQueue.
     */
    override suspend fun release() = playbackMutex.withLock {
        player?.release()
        player = null
        currentPlaylist = null
    }

    /**
     * A NoPlayerException is logged and dropped; a missing player reference still throws from
     * runWhenPlayerAvailable.
     */
    override suspend fun play() {
        logger.d(CbcAudioPlayerWrapperImpl::class.java.simpleName, "play cbc audio player")
        runWhenPlayerAvailable {
            try {
                playerControlsApi.play()
            } catch (e: NoPlayerException) {
                logger.leaveBreadcrumb("NoPlayerException when calling play(): ${e.message}")
                logger.e(CbcAudioPlayerWrapperImpl::class.java.simpleName, "NoPlayerException: ${e.message}")
            }
        }
    }

    override suspend fun pause() {
        logger.d(CbcAudioPlayerWrapperImpl::class.java.simpleName, "pause cbc audio player")
        runWhenPlayerAvailable {
            try {
                playerControlsApi.pause()
            } catch (e: NoPlayerException) {
                logger.leaveBreadcrumb("NoPlayerException when calling pause(): ${e.message}")
                logger.e(CbcAudioPlayerWrapperImpl::class.java.simpleName, "NoPlayerException: ${e.message}")
            }
        }
    }

    override fun reset() {
        player?.reset()
    }

    /**
     * Unlike play and pause, NoPlayerException is not caught here.
     */
    override suspend fun seekTo(position: Duration) {
        runWhenPlayerAvailable {
            playerControlsApi.seekTo(position.inWholeMilliseconds)
        }
    }

    /**
     * runCatching swallows any exception from the seek and only logs it at debug level.
     */
    override suspend fun goTo(index: Int, offset: Duration) {
        runWhenPlayerAvailable {
            runCatching {
                playerControlsApi.seekToItem(index, offset.inWholeMilliseconds)
            }.onFailure {
                logger.d(
                    CbcAudioPlayerWrapperImpl::class.java.simpleName,
                    "Seeking to item with index $index and offset $offset did fail.",
                )
            }
        }
    }

    override fun getError(): Flow<CbcPlayerError> {
        return errorFlow
    }

    override fun getPlayerState(): Flow<CbcPlayerState> {
        return playerStateFlowPublic
    }

    /**
     * At the last item hasNext is false and nothing happens.
     */
    override suspend fun next() {
        logger.d(CbcAudioPlayerWrapperImpl::class.java.simpleName, "next cbc audio player")
        runWhenPlayerAvailable {
            try {
                if (playerControlsApi.hasNext()) {
                    playerControlsApi.next()
                }
            } catch (e: NoPlayerException) {
                logger.leaveBreadcrumb("NoPlayerException when calling next(): ${e.message}")
                logger.e(CbcAudioPlayerWrapperImpl::class.java.simpleName, "NoPlayerException: ${e.message}")
            }
        }
    }

    /**
     * At the first item hasPrevious is false and nothing happens.
     */
    override suspend fun previous() {
        logger.d(CbcAudioPlayerWrapperImpl::class.java.simpleName, "previous cbc audio player")
        runWhenPlayerAvailable {
            try {
                if (playerControlsApi.hasPrevious()) {
                    playerControlsApi.previous()
                }
            } catch (e: NoPlayerException) {
                logger.leaveBreadcrumb("NoPlayerException when calling previous(): ${e.message}")
                logger.e(CbcAudioPlayerWrapperImpl::class.java.simpleName, "NoPlayerException: ${e.message}")
            }
        }
    }

    /**
     * The check runs before the lock and throws IllegalStateException for a different stream type,
     * an empty track list or no player. Under the lock the playlist is extended, the notification
     * gets the whole playlist, and the new configs are appended in order.
     */
    override suspend fun addToQueue(tracks: List<CbcTrack>) {
        check(isSameStreamType(tracks) && player != null) {
            "You can only add to the queue if the existing playlist is of the same stream type and the player is initialized"
        }
        playbackMutex.withLock {
            currentPlaylist = checkNotNull(currentPlaylist).copy(
                playlist = checkNotNull(currentPlaylist).playlist + tracks,
            )
            createAudioServiceNotificationUseCase.addTracks(checkNotNull(currentPlaylist).playlist)
            tracks.map {
                it.toVideoConfig()
            }.forEach {
                playlistApi.addToPlaylist(it)
            }
        }
    }

    override fun playingAdsState() = isPlayingAdsFlow

    override fun progress() = progressFlow

    override fun progressEvents() = progressEventFlow

    /**
     * Cold flow: each collection emits one fresh snapshot of whether an ad is playing.
     */
    override fun isPlayingAds() = flow {
        emit(playerControlsApi.isPlayingAd())
    }

    override fun limitations() = limitationFlow

    override fun currentTrackIndex() = currentPlaylistIndex

    override fun currentTrack() = currentTrack

    // Waits until the player is playing or paused, then applies the speed once.
    override suspend fun setPlaybackSpeed(speed: Float) {
        // Returning false stops the collection after setting the speed once, and nothing is
        // emitted downstream. The current state is checked first; if it never reaches PLAYING or
        // PAUSED, this suspends indefinitely.
        getPlayerState().transformWhile<CbcPlayerState, Boolean> {
            when (it) {
                CbcPlayerState.PLAYING, CbcPlayerState.PAUSED -> {
                    playerControlsApi.setSpeed(speed)
                    false
                }

                else -> true
            }
        }.collect()
    }

    override suspend fun start(
        newPlayList: CbcPlaylist,
        startPlayback: Boolean,
        isOffline: Boolean,
        startAtTime: Duration,
    ) {
        // IDLE is published and the replay cache cleared before the old player goes away, so
        // subscribers see no stale state or progress.
        playerStateFlow.emit(CbcPlayerState.IDLE)
        progressEvents.resetReplayCache()
        // release takes the mutex itself and Mutex is not reentrant, so it must run before
        // withLock, not inside it.
        release()

        val initialized = playbackMutex.withLock {
            currentPlaylist = newPlayList
            createAudioServiceNotificationUseCase.addTracks(newPlayList.playlist)
            createPlayer(isOffline)
        }
        // On authentication failure the new playlist stays stored but no player exists, so later
        // controls throw until start succeeds.
        if (initialized.not()) return
        if (startPlayback) {
            // Seeks to the initial item and offset first, so play starts from there.
            goTo(newPlayList.initialIndex, startAtTime)
            play()
        }
    }

    /**
     * Acts on the current state only: ENDED rewinds to zero before playing, and states not listed
     * are ignored.
     */
    override suspend fun togglePlayPause() {
        runWhenPlayerAvailable {
            try {
                when (getPlayerState().first()) {
                    CbcPlayerState.PLAYING -> pause()
                    CbcPlayerState.PAUSED -> play()
                    CbcPlayerState.IDLE -> play()
                    CbcPlayerState.ENDED -> {
                        seekTo(0.seconds)
                        play()
                    }

                    else -> Unit
                }
            } catch (e: NoPlayerException) {
                logger.leaveBreadcrumb("NoPlayerException when calling togglePlayPause(): ${e.message}")
                logger.e(CbcAudioPlayerWrapperImpl::class.java.simpleName, "NoPlayerException: ${e.message}")
            }
        }
    }
}
