/*
 * Connects the app's MediaPlayer interface to a Google Cast receiver instead of a local player. It
 * watches CastConnectionController's cast states to switch engineState between NONE and CAST and
 * to start or stop a one-second progress poll. Transport commands (play, pause, stop, seek) go to
 * the current session's RemoteMediaClient. Playback begins in setPlaybackConfig, which checks the
 * session, refreshes the token and sends a load message on a custom namespace, built from auth
 * tokens, profile, consent string and advertising id. A successful send emits metadata, and after
 * a quiet second that opens the expanded controls; Cast session calls are wrapped in
 * mainDispatcher, while the rest runs on the io-backed scope.
 */
package de.elletec.plus.functionality.player.cast

import de.elletec.plus.functionality.player.mediaprogress.entities.OnContentCompletedEvent
import com.google.android.gms.cast.MediaSeekOptions
import com.google.android.gms.cast.MediaStatus
import com.google.android.gms.cast.framework.CastSession
import com.google.android.gms.cast.framework.CastState
import com.google.android.gms.cast.framework.media.RemoteMediaClient
import com.google.android.gms.common.api.Status

import de.elletec.plus.functionality.core.auth.GetAuthStateUseCase
import de.elletec.plus.functionality.core.auth.GetVerifiedAccessTokenUseCase
import de.elletec.plus.functionality.core.auth.IsUserLoggedInUseCase
import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import de.elletec.plus.functionality.player.cast.abstractions.ExpandedControlsController
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerLimitation
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.player.mediaplayer.entities.RepeatMode
import de.elletec.plus.functionality.player.mediaplayer.entities.SkipControlsState
import de.elletec.plus.functionality.player.mediaplayer.entities.TrackId
import de.elletec.plus.functionality.tracking.analytics.TrackAnalyticsEventUseCase
import de.elletec.plus.functionality.tracking.consent.abstraction.ConsentRepository
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.interactor.repositories.AdvertisingInfoRepository
import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import de.elletec.plus.utils.core.dispatchers.MainDispatcher

import javax.inject.Singleton

import kotlin.time.Duration
import kotlin.time.DurationUnit
import kotlin.time.toDuration

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.Job
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.drop
import kotlinx.coroutines.flow.emptyFlow
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flowOf
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import javax.inject.Inject

/**
 * One shared instance owns a long-lived scope; its collectors started in init run for as long as
 * that scope lives.
 */
@ExperimentalCoroutinesApi
@Singleton
class CastMediaPlayerImpl @Inject constructor(
    private val logger: Logger,
    private val castConnectionController: CastConnectionController,
    private val getAuthStateUseCase: GetAuthStateUseCase,
    private val isUserLoggedInUseCase: IsUserLoggedInUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val getVerifiedAccessTokenUseCase: GetVerifiedAccessTokenUseCase,
    private val trackAnalyticsEventUseCase: TrackAnalyticsEventUseCase,
    private val advertisingInfoRepository: AdvertisingInfoRepository,
    userConsentRepository: ConsentRepository,
    @IoDispatcher private val ioDispatcher: CoroutineDispatcher,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val expandedControlsController: ExpandedControlsController,
) : MediaPlayer {

    /**
     * Holds the running progress poll; null means no poll is active, which startProgressUpdate
     * checks so that at most one loop runs at a time.
     */
    private var progressJob: Job? = null
    /**
     * SupervisorJob keeps one failing child coroutine from cancelling its siblings; work defaults
     * to ioDispatcher, and Cast session calls are switched to mainDispatcher where they are made.
     */
    private val scope: CoroutineScope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Starts as NONE; a CONNECTED cast state and a successful setPlaybackConfig set CAST, and
     * NOT_CONNECTED resets it to NONE.
     */
    private val engineState = MutableStateFlow(PlayerEngine.NONE)
    /**
     * Has no replay, so emit suspends until current collectors receive the value, and a collector
     * that subscribes later does not see earlier metadata.
     */
    private val metaDataEvents = MutableSharedFlow<MediaPlayerMetaData>()
    /**
     * Position and duration in milliseconds as read from the remote client; both start at zero
     * until the first nonzero poll.
     */
    private val progressState = MutableStateFlow(CurrentProgress(0L, 0L))
    /**
     * Carries CastPlayableInfo.PLAYABLE_NOT_SUPPORTED when setPlaybackConfig rejects a playable;
     * like metaDataEvents it keeps no replay.
     */
    private val playableInfoEvents = MutableSharedFlow<CastPlayableInfo>()
    private val playableInfoFlow = playableInfoEvents
    /**
     * Stays null until setPlaybackConfig runs while a cast session exists.
     */
    private val playbackConfigState = MutableStateFlow<MediaPlayer.PlaybackConfig?>(null)
    private val playbackConfigFlow = playbackConfigState
    /**
     * Shared eagerly from construction so the load builders can read the latest consent
     * synchronously through value; it is null until the repository emits.
     */
    private val userConsent: StateFlow<UserConsent?> =
        userConsentRepository.observeUserConsent().stateIn(
            scope = scope,
            started = SharingStarted.Eagerly,
            initialValue = null,
        )

    /**
     * flatMapLatest drops the previous advertising observation on every consent change. Only
     * consentedAll == true passes the repository id through; any other consent, including null,
     * switches to the fixed flowOf fallback. For example, going from full to partial consent
     * replaces the id at once.
     */
    private val advertisingId: StateFlow<String> = userConsent
        .flatMapLatest { consent ->
            advertisingInfoRepository.observeAdvertisingInfo().map { it.id }
                .takeIf { consent?.consentedAll == true }
                ?: flowOf("")
        }.stateIn(scope, SharingStarted.Eagerly, "")

    private val castConnected = flowOf(false)

    init {
        scope.launch {
            // collectLatest cancels unfinished handling of an older state when a newer one
            // arrives.
            castConnectionController.castStates.collectLatest { state ->
                when (state) {
                    // NO_DEVICES_AVAILABLE and CONNECTING leave both the engine state and the
                    // progress poll unchanged.
                    CastState.NO_DEVICES_AVAILABLE -> Unit
                    CastState.NOT_CONNECTED -> {
                        engineState.emit(PlayerEngine.NONE)
                        // Cancelling the poll here lets a later CONNECTED start a fresh loop.
                        stopProgressUpdate()
                    }
                    CastState.CONNECTING -> Unit
                    CastState.CONNECTED -> {
                        engineState.emit(PlayerEngine.CAST)
                        // Repeated CONNECTED states do not stack loops, because
                        // startProgressUpdate returns at once while a job exists.
                        startProgressUpdate()
                    }
                }
            }
        }

        scope.launch {
            castConnectionController.trackingEvents.collectLatest {
                // Analytics events from the connection controller are forwarded one by one to the
                // tracking use case.
                trackAnalyticsEventUseCase(it)
            }
        }

        // This collection does not finish while the login flow stays active, so it gets its own
        // coroutine instead of blocking the other collectors.
        scope.launch { endCastSessionOnAuthStateChange() }
        scope.launch {
            // Identical consecutive metadata is ignored. Metadata arriving within the one-second
            // delay cancels the pending update, so only the latest triggers
            // expandedControlsController.openExpandedControls().
            metaDataEvents.distinctUntilChanged().collectLatest {
                // Example: metadata A at 0 s and a different B at 0.5 s cancels A's wait, so the
                // controls open once, at 1.5 s.
                delay(1000)
                expandedControlsController.openExpandedControls()
            }
        }
    }

    /**
     * Errors are passed straight through from the connection controller, with no mapping.
     */
    override fun getError(): Flow<MediaPlayerError?> = castConnectionController.errorEvents

    fun isPlayerBound(): Flow<Boolean> = castConnected

    override fun next() {
        // not needed
    }

    override fun previous() {
        // not needed
    }

    override fun stop(
        stopOnlyLocal: Boolean,
        videoActivityLifecycleStop: Boolean
    ) {
        logger.d(TAG, "stop")
        // With stopOnlyLocal true nothing happens, since no local player exists; otherwise the
        // remote client is stopped if one is found.
        if (!stopOnlyLocal) {
            findRemoteMediaClient()?.stop()
        }
    }

    override fun playAt(index: Int) {
        // not needed
    }

    override fun enqueue(playable: MediaPlayerPlayable, asNext: Boolean) {
        // not needed
    }

    override suspend fun addPlayable(playable: MediaPlayerPlayable, asNext: Boolean) {
        // not needed
    }

    override fun clearPlaylist() {
        // not needed
    }

    override fun getPlayerEvents(): Flow<CastPlayableInfo> = playableInfoFlow

    override fun getCurrentPlayable(): Flow<PlayerEngine> = engineState

    override fun goTo(index: Int, offset: Long) {
        // not needed
    }

    override fun setPlaybackRange(startPosition: Int, endPosition: Int) {
        // not needed
    }

    override fun getProgress(): Flow<Long> {
        // not needed
        return emptyFlow()
    }

    override fun getPlaybackConfig(): Flow<MediaPlayer.PlaybackConfig?> = playbackConfigFlow

    /**
     * Milliseconds are truncated to whole seconds and given as both Int and Double; e.g. 90500 ms
     * becomes 90 and 90.0, while duration is passed on unchanged.
     */
    override fun getPlayerProgress(): Flow<PlayerProgress> =
        progressState.mapLatest {
            PlayerProgress(
                it.current.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toInt(),
                it.current.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toDouble(),
                it.duration
            )
        }

    override fun getRepeatMode(): Flow<RepeatMode> {
        // not needed
        return emptyFlow()
    }

    override fun getAvailableIndexes(): Flow<List<Int>> {
        // not needed
        return emptyFlow()
    }

    override fun getMetaData(): Flow<MediaPlayerMetaData?> = metaDataEvents

    override fun toggleRepeatMode() {
        // not needed
    }

    override fun getLoadingState(): Flow<*> {
        // not needed
        return emptyFlow<Unit>()
    }

    override fun getSkipControlsState(): Flow<SkipControlsState> = emptyFlow()

    override fun toggleShuffleMode() {
        // not needed
    }

    /**
     * Gives the same values as getPlayerProgress, so its resolution is also limited by the
     * one-second poll and whole-second truncation.
     */
    override fun getExactPlayerProgress(): Flow<PlayerProgress> =
        progressState.mapLatest {
            PlayerProgress(
                it.current.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toInt(),
                it.current.toDuration(DurationUnit.MILLISECONDS).inWholeSeconds.toDouble(),
                it.duration
            )
        }

    override fun getBufferedProgress(): Flow<Long> {
        // not needed
        return emptyFlow()
    }

    override fun getPlayerState(): Flow<MediaPlayerState> {
        val flow = castConnectionController.playerStatus
        // Status codes come from the controller as MediaStatus player-state integers.
        return flow
            .filter { state -> state != MediaStatus.PLAYER_STATE_UNKNOWN } // no unknown states, even if it originates from cast
            .mapLatest { state ->
                when (state) {
                    MediaStatus.PLAYER_STATE_BUFFERING -> MediaPlayerState.BUFFERING
                    MediaStatus.PLAYER_STATE_PAUSED -> MediaPlayerState.PAUSED
                    MediaStatus.PLAYER_STATE_PLAYING -> MediaPlayerState.PLAYING
                    // LOADING is reported as BUFFERING, so callers cannot tell the two apart.
                    MediaStatus.PLAYER_STATE_LOADING -> MediaPlayerState.BUFFERING
                    // Any code that reaches the else branch throws IllegalStateException inside
                    // the flow, which ends collection for that collector.
                    MediaStatus.PLAYER_STATE_IDLE -> MediaPlayerState.IDLE
                    else -> error("Unexpected media status $state")
                }
            }
    }

    /**
     * The position is in milliseconds; for example, 90000 seeks to 1.5 minutes. Without a remote
     * client nothing happens.
     */
    override fun seekTo(progress: Long) {
        // The options are built even when no remote client exists; only the seek call itself is
        // skipped.
        val mediaSeekOptions = MediaSeekOptions.Builder()
            // set the position to seek to within the current media item, in milliseconds
            .setPosition(progress)
            .build()
        // perform the seek
        findRemoteMediaClient()?.seek(mediaSeekOptions)
    }

    override fun getShuffleMode(): Flow<Boolean> {
        // not needed
        return emptyFlow()
    }

    override fun bindAudioService() {
        // not needed
    }

    override suspend fun setPlaybackSpeed(playbackSpeed: Float) {
        // not needed
    }

    override fun reset() {
        logger.d(TAG, "togglePlayPause")
        findRemoteMediaClient()?.togglePlayback()
    }

    override fun play() {
        logger.d(TAG, "play")
        // Like pause and stop, this does nothing when there is no session or no remote client.
        findRemoteMediaClient()?.play()
    }

    override fun pause() {
        logger.d(TAG, "pause")
        findRemoteMediaClient()?.pause()
    }

    override fun release() {
        // not needed
    }

    override fun prepare() {
        // not needed
        // we don't have an actual player, we handle everything on the cast controller
    }

    override fun unbindAudioService() {
        // not needed
    }

    override fun setPlaybackConfig(config: MediaPlayer.PlaybackConfig) {
        // The session check runs on the main dispatcher. Without a session the coroutine returns
        // before the config or the engine state is changed.
        scope.launch {
            withContext(mainDispatcher) {
                getCurrentCastSession()
            } ?: return@launch
            playbackConfigState.emit(config)
            engineState.emit(PlayerEngine.CAST)

            // The refresh result is only logged; loading continues whatever it returns.
            val result = getVerifiedAccessTokenUseCase(true)
            logger.i(TAG, "result of refresh was $result")

            val playable = config.mediaPlayerPlayable
            // Only CbcVideo playables can be cast; every other type is reported as not supported
            // and stops here.
            if (playable !is MediaPlayerPlayable.CbcVideo) {
                playableInfoEvents.emit(CastPlayableInfo.PLAYABLE_NOT_SUPPORTED)
                return@launch
            }
            // config.initialIndex must be a valid index into the playlist; an empty playlist throws
            // here. The load message itself uses the first playlist item.
            val trackData = MediaPlayerMetaData.CbcPlayer(playable.playlist[config.initialIndex])
            // Radio metadata is rejected the same way, so radio never reaches the load message.
            if (trackData.isRadio) {
                // cast not supported
                playableInfoEvents.emit(CastPlayableInfo.PLAYABLE_NOT_SUPPORTED)
                return@launch
            }

            // first() takes the auth state once at this moment; later changes do not resend the
            // load, and a null state sends nothing.
            val auth = getAuthStateUseCase.getAuthState().first()
            when (auth) {
                is AppAuthState.SignedIn -> sendLoadMediaAsSignedIn(auth, playable)
                is AppAuthState.Guest -> sendLoadMediaAsGuest(auth, playable)
                null -> logger.e(TAG, "AuthState was null")
            }
        }
    }

    override fun getCurrentTrackId(): Flow<TrackId?> {
        // not needed
        return flowOf()
    }

    override fun getPlaybackSpeed(): Flow<Float> {
        // not needed
        return emptyFlow()
    }

    override fun stopPlayback() {
        // not needed
    }

    override fun getDuration(): Flow<Long?> = progressState.map { it.duration }

    override fun getQueue(): Flow<List<MediaPlayerPlayable>> {
        // not needed
        return emptyFlow()
    }

    override fun getPlaylist(): Flow<List<MediaPlayerPlayable>> {
        // not needed
        return emptyFlow()
    }

    override fun getCurrentIndex(): Flow<Int> {
        // not needed
        return emptyFlow()
    }

    override fun getVideoState(): Flow<*> {
        // not needed
        return emptyFlow<Unit>()
    }

    override fun getIsPlayingAds(): Flow<Boolean> = flowOf(false)

    override fun getContentCompleted(): Flow<OnContentCompletedEvent> = emptyFlow()

    override fun getPlayerLimitation(): Flow<PlayerLimitation> {
        // not needed
        return emptyFlow()
    }

    /**
     * Runs on the main dispatcher. It returns silently without a session, and the result callback
     * fires only when the send produced a pending result. On success it launches into scope
     * because the callback cannot suspend, and it emits metadata for the first playlist item,
     * which starts the expanded-controls delay. Any other status is ignored here.
     */
    private suspend fun sendLoadMediaMessage(
        message: String,
        cbcVideo: MediaPlayerPlayable.CbcVideo
    ) {
        withContext(mainDispatcher) {
            logger.i(TAG, "send Message load")
            val remoteSession = getCurrentCastSession() ?: return@withContext
            remoteSession.sendMessage(
                DEFAULT_RTL_CAST_NAMESPACE,
                message
            )?.setResultCallback { status ->
                if (status == Status.RESULT_SUCCESS) {
                    logger.i(TAG, "loadMediaSuccessful = $status")
                    scope.launch {
                        metaDataEvents.emit(
                            MediaPlayerMetaData.CbcPlayer(cbcVideo.playlist[0])
                        )
                    }
                }
            }
        }
    }

    /**
     * Loops until cancelled. Each pass reads position and duration on the main dispatcher, then
     * waits a second. If no client exists or the position reads 0, nothing is emitted and the last
     * progress stays; e.g. reads of 0 and then 5000 ms emit only the 5000 one.
     */
    private fun startProgressUpdate() {
        if (progressJob != null) return
        progressJob = scope.launch {
            while (true) {
                withContext(mainDispatcher) {
                    val cast = findRemoteMediaClient() ?: return@withContext
                    val progress = cast.approximateStreamPosition
                    val duration = cast.streamDuration
                    logger.i(TAG, "onProgressUpdate=$progress")
                    if (progress == 0L) return@withContext
                    progressState.emit(
                        CurrentProgress(progress, duration)
                    )
                }
                // The delay sits outside withContext so the main thread is not held between polls;
                // cancellation takes effect at this delay or at the next dispatcher switch.
                delay(1000)
            }
        }
    }

    private fun stopProgressUpdate() {
        // Clearing the reference is required, otherwise startProgressUpdate would treat the
        // cancelled job as still running and never poll again.
        progressJob?.cancel()
        progressJob = null
    }

    /**
     * Every remote call goes through this, so the controller decides which session is current.
     */
    private fun getCurrentCastSession(): CastSession? {
        return castConnectionController.getCastSession()
    }

    private suspend fun endCastSessionOnAuthStateChange() {
        // Only login and logout changes end the session, and only while connected. The first value
        // is the current state rather than a change, so it is skipped.
        isUserLoggedInUseCase().distinctUntilChanged().drop(1).collect {
            // isConnected is checked on the io dispatcher before switching; when not connected the
            // change is ignored and nothing is stopped.
            if (castConnectionController.isConnected().not()) return@collect
            withContext(mainDispatcher) {
                // try to end all sessions on login state changes
                castConnectionController.stopCasting()
            }
        }
    }

    /**
     * Null when there is no session or the session has no remote client; all transport commands
     * use this with a safe call, so they become no-ops then.
     */
    private fun findRemoteMediaClient(): RemoteMediaClient? = getCurrentCastSession()?.remoteMediaClient

    /**
     * Guest loads need a non-empty playlist and a non-empty access token; otherwise the method
     * returns with no event and no message. startAtTime is turned into whole seconds, so a
     * fraction would be dropped, e.g. 42.7 becomes 42. The consent string and advertising id are
     * the snapshots current at this moment.
     */
    private suspend fun sendLoadMediaAsGuest(guestAuth: AppAuthState.Guest, cbcVideo: MediaPlayerPlayable.CbcVideo) {
        if (cbcVideo.playlist.isEmpty()) return
        val cbcId = cbcVideo.playlist[0].id
        val startSeconds = cbcVideo.playlist[0].startAtTime.toDuration(DurationUnit.SECONDS).inWholeSeconds
        val accessToken = guestAuth.accessToken
        if (accessToken.isNullOrEmpty()) return
        val tcData = userConsent.value?.tcString
        val advertisingInfo = advertisingId.value
        val message = buildGuestLoadMessage(
            cbcId = cbcId,
            startSeconds = startSeconds,
            accessToken = accessToken,
            tcData = tcData,
            advertischingId = advertisingInfo
        )
        sendLoadMediaMessage(message, cbcVideo)
    }

    /**
     * Signed-in loads need a non-empty playlist and non-empty access token, refresh token and
     * selected profile id; if any is missing, it returns silently and sends nothing.
     */
    private suspend fun sendLoadMediaAsSignedIn(signedInAuth: AppAuthState.SignedIn, cbcVideo: MediaPlayerPlayable.CbcVideo) {
        if (cbcVideo.playlist.isEmpty()) return
        val cbcId = cbcVideo.playlist[0].id
        val startSeconds = cbcVideo.playlist[0].startAtTime.toDuration(DurationUnit.SECONDS).inWholeSeconds
        val accessToken = signedInAuth.accessToken
        val refreshToken = signedInAuth.refreshToken
        // Takes the selected profile once; a null profile or null id makes the check below return.
        val profileId = getSelectedProfileUseCase.getSelectedProfile().first()?.id

        if (accessToken.isEmpty() || refreshToken.isEmpty() || profileId.isNullOrEmpty()) return
        val tcData = userConsent.value?.tcString
        val advertisingInfo = advertisingId.value
        val message = buildSignedInLoadMessage(
            cbcId = cbcId,
            startSeconds = startSeconds,
            accessToken = accessToken,
            profileId = profileId,
            tcData = tcData,
            advertischingId = advertisingInfo
        )
        sendLoadMediaMessage(message, cbcVideo)
    }

    /**
     * TAG labels the log lines, and the namespace is the custom channel on which
     * sendLoadMediaMessage sends its load messages.
     */
    companion object {
        private const val TAG = "CastMediaPlayerImpl"
        private const val DEFAULT_RTL_CAST_NAMESPACE = "urn:x-cast:de.elletec.chromecast"
    }
}
