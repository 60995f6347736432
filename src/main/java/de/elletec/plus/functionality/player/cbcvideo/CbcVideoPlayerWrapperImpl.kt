/*
 * Wraps an external video player as a single shared instance and exposes its state, progress,
 * errors, current track and completions as flows. A screen first calls registerActivity with its
 * activity and container id; start then stores the playlist and options and builds a fresh player.
 * Every command takes the mutex and goes through runOnPlayer, which switches to the main
 * dispatcher, builds the player when it is not prepared (or when forced), and waits on
 * preparationState. Only after a PREPARED result does it run a block, which launches the action on
 * the IO-backed scope. createPlayer suspends until the builder listener reports that the player is
 * prepared or has failed, and that listener also schedules the player plugins that report progress
 * and state.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.player.mediaprogress.entities.OnContentCompletedEvent
import android.content.Context
import android.os.Build
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.LinearLayout
import androidx.mediarouter.app.MediaRouteButton
import de.cyletra.player.ui.ExcaliburActivity
import de.cyletra.player.ui.PlayerVideoAPI
import de.cyletra.player.ui.PlayerVideoBuilder
import de.cyletra.player.ui.config.uid
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.player.ui.pip.model.PiPConfig
import de.cyletra.player.ui.pip.model.PiPControl
import de.cyletra.player.ui.skip.autoPlay.ContentFinishedListener
import de.cyletra.vp2gen.OnPlaybackStateChanged
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.PlayerStopped
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.broker.condition.Content
import de.cyletra.vp2gen.broker.condition.Livestream
import de.cyletra.vp2gen.broker.condition.Not
import de.cyletra.vp2gen.config.model.PlayerSession
import de.cyletra.vp2gen.model.meta.ConsentConfig
import de.cyletra.vp2gen.model.meta.PlayerClient
import de.cyletra.vp2gen.model.meta.PlayerConfig
import de.cyletra.vp2gen.plugin.CallbackPlugin
import de.elletec.plus.entities.common.Maybe
import de.elletec.plus.environment.Environment
import de.elletec.plus.framework.utils.DeviceUtils
import de.elletec.plus.functionality.core.auth.GetAuthenticationDataUseCase
import de.elletec.plus.functionality.core.auth.entities.AuthenticationData
import de.elletec.plus.functionality.core.profile.GetSelectedProfileUseCase
import de.elletec.plus.functionality.core.profile.entities.isKid
import de.elletec.plus.functionality.player.cast.SetupCastButtonUseCase
import de.elletec.plus.functionality.player.cbccommon.GetClientIdentifierUseCase
import de.elletec.plus.functionality.player.cbccommon.di.CbcPlayerOkHttpClient
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerError
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlayerState
import de.elletec.plus.functionality.player.cbccommon.entities.CbcPlaylist
import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack
import de.elletec.plus.functionality.player.cbccommon.mapper.toPlayerEnvironment
import de.elletec.plus.functionality.player.cbcvideo.abstractions.CbcVideoPlayerWrapper
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import de.elletec.plus.functionality.shared.core.feature.toggles.GetFeatureToggleUseCase
import de.elletec.plus.functionality.shared.core.feature.toggles.entities.FeatureToggleSpecification
import de.elletec.plus.functionality.tracking.consent.GetUserConsentUseCase
import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.plus.player.Purpose
import de.elletec.plus.player.permission.toUserPermissions
import de.elletec.plus.player.video.Heartbeat
import de.elletec.plus.player.video.MpaVideoPlayer
import de.elletec.plus.player.video.UiConfig
import de.elletec.plus.utils.core.dispatchers.MainDispatcher
import de.elletec.plus.functionality.player.cbcvideo.togglePlayPause as togglePlayPauseOnApi
import javax.inject.Singleton
import kotlin.coroutines.resume
import kotlin.coroutines.resumeWithException
import kotlin.time.Duration
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CancellableContinuation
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
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.firstOrNull
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapLatest
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.shareIn
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import kotlinx.coroutines.suspendCancellableCoroutine
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import okhttp3.OkHttpClient
import javax.inject.Inject

/**
 * Built once and shared: the main dispatcher is used for player creation and view work, while
 * ioDispatcher backs the scope that runs actions, collectors and the eagerly shared flows.
 */
@Singleton
@ExperimentalCoroutinesApi
class CbcVideoPlayerWrapperImpl @Inject constructor(
    private val appContext: Context,
    @CbcPlayerOkHttpClient private val okHttpClient: OkHttpClient,
    @MainDispatcher private val mainDispatcher: CoroutineDispatcher,
    private val ioDispatcher: CoroutineDispatcher,
    private val environment: Environment,
    private val getAuthenticationDataUseCase: GetAuthenticationDataUseCase,
    private val getUserConsentUseCase: GetUserConsentUseCase,
    private val getSelectedProfileUseCase: GetSelectedProfileUseCase,
    private val getClientIdentifierUseCase: GetClientIdentifierUseCase,
    private val setupCastButtonUseCase: SetupCastButtonUseCase,
    private val playerControlsApi: PlayerControlsApi,
    internal val logger: Logger,
    internal val eventCallback: CbcVideoPlayerWrapper.EventCallback,
    private val cbcVideoPlayerActivityLifecycleCallbacks: CbcVideoPlayerActivityLifecycleCallbacks,
    featureToggleUseCase: GetFeatureToggleUseCase,
) : CbcVideoPlayerWrapper {
    /**
     * Set by registerActivity and cleared by unregisterActivity only for the same instance;
     * runOnPlayer needs it to build the player, and release calls releasePlayer on it.
     */
    private var activity: ExcaliburActivity? = null
    /**
     * Id of the layout that hosts the player fragment; if it is null, createPlayer throws
     * IllegalStateException, which runOnPlayer only logs, so no error event is emitted.
     */
    private var playerContainerId: Int? = null

    /**
     * Stored by start; when true the player config disables the UI, and neither unexpected errors
     * nor finished content close the activity.
     */
    private var headless = false
    private var startPlayback = false
    /**
     * Stored by start and copied into PlayerConfig; an offline config also rules out the cast
     * button in isCastAvailable.
     */
    private var isOffline = false

    /**
     * Stored by start; runOnPlayer refuses to run without it, and createPlayerConfig reads this
     * field (not a parameter) for the client identifier and the ads flag.
     */
    internal var playlist: CbcPlaylist? = null
    /**
     * Cleared on every registerActivity; unregisterActivity reports it once to the logger and
     * clears it again.
     */
    internal var hasErrors = false

    /**
     * SupervisorJob keeps one failed launch from cancelling the other actions or the eagerly
     * shared flows that live in this scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    /**
     * Serialises the public commands and activity registration. Because runOnPlayer runs inside
     * the lock and may suspend until the player is prepared, a second command waits for the first
     * preparation. The lock is not reentrant, so code that runs under it must not call these
     * public methods.
     */
    private val mutex = Mutex()

    /**
     * Handed to eventCallback when the playlist changes or loads, so outside code can trigger the
     * visibility and previous-track reactions below.
     */
    internal val actions = CbcPlayerWrapperActions()

    /**
     * Reset to NOT_PREPARED before each build and on release; the builder listener moves it to
     * PREPARED or PREPARATION_FAILED, and runOnPlayer waits for the first value that is not
     * NOT_PREPARED.
     */
    private val preparationState = MutableStateFlow(PreparationState.NOT_PREPARED)

    /**
     * The app label from the package manager, read once on first use and sent to the player as the
     * client app name.
     */
    private val appName by lazy { appContext.applicationInfo.loadLabel(appContext.packageManager).toString() }

    /**
     * Eagerly started, so it collects from construction on and reads IDLE until the first content
     * state is mapped; mapLatest drops an unfinished mapping when a newer state arrives.
     */
    override val playerState: StateFlow<CbcPlayerState> =
        playerControlsApi.contentStateFlow
            .mapLatest { playerState ->
                playerStateOf(playerState)
            }.distinctUntilChanged()
            .stateIn(scope, SharingStarted.Eagerly, CbcPlayerState.IDLE)

    /**
     * Replays the latest event to new collectors; with one replay slot and DROP_OLDEST, emits
     * never suspend. start and release clear the replay cache so a new session does not see a
     * stale event.
     */
    internal val playerEvents =
        MutableSharedFlow<Unit>(
            replay = 1,
            extraBufferCapacity = 0,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    private val playerEventsFlow = playerEvents.asSharedFlow()

    // No replay: a completion reaches those collecting at that moment; the one-slot buffer lets tryEmit succeed.
    private val contentCompletedEvents = MutableSharedFlow<OnContentCompletedEvent>(extraBufferCapacity = 1)
    override val contentCompleted: Flow<OnContentCompletedEvent> = contentCompletedEvents

    override fun observePlaybackState(): Flow<Unit> = playerEventsFlow

    /**
     * Starts with zero values and holds the latest progress written through this internal field.
     */
    internal val progressState = MutableStateFlow(PlayerProgress(0, 0.0, 0))
    private val progressFlow = progressState.asSharedFlow().distinctUntilChanged()

    override fun observeProgress(): Flow<PlayerProgress> = progressFlow

    /**
     * Progress collection starts as soon as the instance is built, independent of whether a player
     * exists.
     */
    init {
        startProgressUpdate()
    }

    /**
     * No replay and one buffer slot with DROP_OLDEST: tryEmit always succeeds, and a collector
     * that subscribes later misses earlier events.
     */
    internal val uiEvents =
        MutableSharedFlow<Unit>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    private val uiEventsFlow = uiEvents.asSharedFlow()

    override fun observeEvents(): Flow<Unit> = uiEventsFlow

    /**
     * False until something marks loading; exposed unchanged through observeLoading.
     */
    internal val loadingState = MutableStateFlow(false)
    private val loadingFlow: Flow<Boolean> = loadingState

    override fun observeLoading(): Flow<Boolean> = loadingFlow

    /**
     * Index held by the player's global playlist; it is also used to tag each view-progress
     * report.
     */
    private val currentPlaylistIndexFlow = PlayerApi.playlist.currentPlaylistIndexFlow

    override fun observeTrackChanges(): StateFlow<Int> = currentPlaylistIndexFlow

    private val chromecastState = MutableStateFlow(false)
    private val chromecastFlow: Flow<Boolean> = chromecastState

    override fun observeSubtitles(): Flow<Boolean> = chromecastFlow

    /**
     * Reads false until the feature toggle emits, and a null toggle value also counts as disabled;
     * isCastAvailable reads its current value synchronously.
     */
    private val isChromecastEnabled: StateFlow<Boolean> =
        featureToggleUseCase
            .getFeatureToggle(FeatureToggleSpecification.Chromecast)
            .map { featureToggleValue ->
                featureToggleValue?.isEnabled == true
            }.stateIn(scope, SharingStarted.Eagerly, false)

    /**
     * No replay and one slot: emitError never blocks, but with no collector subscribed an error is
     * simply dropped, and in a burst only the newest waiting error is kept.
     */
    private val errorEvents =
        MutableSharedFlow<CbcPlayerError>(
            replay = 0,
            extraBufferCapacity = 1,
            onBufferOverflow = BufferOverflow.DROP_OLDEST,
        )
    override val error: SharedFlow<CbcPlayerError> = errorEvents.asSharedFlow()

    /**
     * Shared lazily: it starts with the first subscriber and then keeps running in the scope,
     * replaying the latest track to new collectors; null playlist items are filtered out before
     * TrackFlow sees them.
     */
    private val playlistItemFlow =
        TrackFlow(PlayerApi.playlist.currentPlaylistItemFlow.filterNotNull(), this)
            .shareIn(
                scope = scope,
                started = SharingStarted.Lazily,
                replay = 1,
            )

    override fun observeCurrentTrack(): SharedFlow<CbcTrack> = playlistItemFlow

    /**
     * Cold flow that asks the player once per collection and emits a single value; it does not
     * follow later changes.
     */
    override fun isPlayingAds(): Flow<Boolean> =
        flow {
            emit(playerControlsApi.isPlayingAd())
        }

    /**
     * Uses the activity tracked by the lifecycle callbacks, not the registered one, and returns
     * null when none is current. The route button is configured later on the main dispatcher
     * because that touches the view.
     */
    private fun createMediaRouteButton(): MediaRouteButton? {
        return cbcVideoPlayerActivityLifecycleCallbacks.currentActivity?.run {
            MediaRouteButton(this).apply {
                layoutParams = LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT)
                id = View.generateViewId()
                scope.launch(mainDispatcher) {
                    setupCastButtonUseCase.updateMediaRouteButton(this@apply)
                }
            }
        }
    }

    /**
     * Throws before suspending when the container id is missing, authentication data is not
     * Maybe.Just (IllegalStateException), or the playlist is empty (first() throws
     * NoSuchElementException). runOnPlayer catches all of these.
     */
    private suspend fun createPlayer(
        activity: ExcaliburActivity,
        playlist: CbcPlaylist,
    ) {
        val containerId = checkNotNull(playerContainerId) { "Player container ID has not been registered" }
        val authenticationData =
            checkNotNull((getAuthenticationDataUseCase.fetchAuthenticationData() as? Maybe.Just)?.value)
        val playerConfig = createPlayerConfig(authenticationData)
        val selectedProfile = getSelectedProfileUseCase.getSelectedProfile().first()
        val isKidsProfile = selectedProfile?.isKid() ?: false
        val firstPlaylistItem = playlist.playlist.first()
        // A null or empty nextTrackId means the first item has no next track.
        val hasNext = !firstPlaylistItem.nextTrackId.isNullOrEmpty()

        // Listeners learn about the new playlist before the player exists; onPlaylistLoaded
        // follows only once preparation succeeds.
        eventCallback.onPlaylistChanged(playlist, actions)

        // Suspends until the builder listener resumes it on preparation or resumes it with the
        // error reported by onError.
        return suspendCancellableCoroutine { continuation ->
            logger.d(TAG, "Creating new player instance with activity = ${this@CbcVideoPlayerWrapperImpl.activity}")
            MpaVideoPlayer(
                activity = activity,
                httpClient = okHttpClient,
                environment = environment.buildEnvironment.toPlayerEnvironment(),
                session = PlayerSession(authenticationData.token),
                playerConfig = playerConfig,
                playlist = playlist.toVideoConfigs(),
                startedWithAutoStart = firstPlaylistItem.isAutoPlay,
                currentVideoConfig = playlist.initialIndex,
                // The player enables picture-in-picture exactly when it gets a config.
                pictureInPictureConfig = activity.getPipConfig().takeIf { playlist.hasAdvertisementBeforeAudio.not() },
                contentFinishedListener =
                    object : ContentFinishedListener {
                        // Emits the completion with the flag inverted (disabled=false gives
                        // isAutoPlayEnabled=true), then lets handleAutoPlay decide whether the
                        // activity closes.
                        override fun onContentFinished(isAutoPlayDisabled: Boolean) {
                            logger.d(TAG, "content finished listener isAutoPlayDisabled: $isAutoPlayDisabled")
                            contentCompletedEvents.tryEmit(OnContentCompletedEvent(isAutoPlayEnabled = !isAutoPlayDisabled))
                            // The stream type is the one of the first playlist item captured at
                            // creation, whatever item has just finished.
                            handleAutoPlay(isAutoPlayDisabled, firstPlaylistItem.cbcStreamType, activity)
                        }
                    },
                unexpectedErrorListener =
                    object : UnexpectedErrorListener {
                        // Reports the reason name as an error event and closes the activity unless
                        // the player is headless.
                        override fun onUnexpectedError(error: UnexpectedErrorListener.UnexpectedErrorListenerReasons) {
                            logger.e(TAG, "cbc unexpected error $error")
                            emitError(error.name)
                            if (!headless) {
                                activity.finish()
                            }
                        }
                    },
                isHeadless = headless,
                purpose = if (playlist.hasAdvertisementBeforeAudio) Purpose.RADIO else Purpose.WATCH,
                isKidsProfile = isKidsProfile,
                playerViewFragmentContainerId = containerId,
                // Nielsen stays off, as the player builder has it by default.
                enableNielsen = false,
                chromecastButton = if (isCastAvailable(playerConfig)) createMediaRouteButton() else null,
                hasNextTrack = hasNext,
                uiConfig =
                    UiConfig(
                        heartbeat = Heartbeat(firstPlaylistItem.heartbeatIdentifier),
                    ),
            ).startVideo(
                listener = createPlayerBuilderListener(continuation, playlist),
                context = activity,
            )
        }
    }

    /**
     * Bridges the builder callbacks to the suspended createPlayer and to preparationState.
     */
    private fun createPlayerBuilderListener(
        continuation: CancellableContinuation<Unit>,
        playlist: CbcPlaylist,
    ): PlayerVideoBuilder.PlayerBuilderListener {
        return object : PlayerVideoBuilder.PlayerBuilderListener {
            /**
             * Guards against a second resume, which a continuation rejects with
             * IllegalStateException if the prepared callback fires again.
             */
            private var isContinuationResumed = false

            /**
             * Runs setPlaylist first so that the plugins are scheduled before the suspended caller
             * continues.
             */
            override fun onPlayerPrepared(api: PlayerVideoAPI) {
                logger.d(TAG, "runOnPlayer onPlayerPrepared")
                setPlaylist(playlist)

                // Resume the coroutine only if it hasn't been resumed yet
                if (!isContinuationResumed && continuation.isActive) {
                    isContinuationResumed = true
                    continuation.resume(Unit)
                }
                // runOnPlayer waits on this value with first(), so it sees PREPARED whether or not
                // it resumed before this assignment.
                preparationState.value = PreparationState.PREPARED
                // The three steps are separate launches on the IO scope, so their numbering
                // guarantees no order between them.
                scope.launch { api.onPlayerPreparedStep1(this@CbcVideoPlayerWrapperImpl) }
                scope.launch { api.onPlayerPreparedStep2(this@CbcVideoPlayerWrapperImpl) }
                scope.launch { api.onPlayerPreparedStep3(this@CbcVideoPlayerWrapperImpl) }
            }

            /**
             * The exception surfaces from createPlayer into the catch blocks of runOnPlayer;
             * FAILED also makes the next command rebuild the player.
             */
            override fun onError(errorReasons: Throwable) {
                if (continuation.isActive) {
                    continuation.resumeWithException(errorReasons)
                }
                preparationState.value = PreparationState.PREPARATION_FAILED
            }
        }
    }

    /**
     * The token serves as both the session and the auth token; the profile id and permissions are
     * derived from that session. Autoplay is always on, and hasAds is false while no playlist is
     * stored.
     */
    private suspend fun createPlayerConfig(authenticationData: AuthenticationData): PlayerConfig {
        val playerSession = PlayerSession(authenticationData.token)
        return PlayerConfig(
            isOffline = isOffline,
            profileId = playerSession.uid(),
            authToken = authenticationData.token,
            userPermissions = playerSession.toUserPermissions(),
            playerUi = !headless,
            isAutoplayEnabled = true,
            client =
                PlayerClient(
                    clientIdentifier = getClientIdentifierUseCase.resolveClientIdentifier(playlist),
                    appName = appName,
                ),
            consentConfig = getConsentConfig(),
            hasAds = playlist?.hasAdvertisement() ?: false,
            isPlaylistSynced = false,
            appId = environment.authConfig.clientId,
        )
    }

    /**
     * Uses tryEmit on the one-slot flow, so it can be called from non-suspending player callbacks.
     */
    private fun emitError(
        message: String,
        throwable: Throwable? = null,
    ) {
        errorEvents.tryEmit(
            CbcPlayerError(
                message = message,
                throwable = throwable,
            ),
        )
    }

    /**
     * Takes the first consent value, or null when the flow completes without emitting.
     */
    private suspend fun getConsent(): UserConsent? {
        return getUserConsentUseCase.getUserConsent().map { appConsent ->
            appConsent
        }.firstOrNull()
    }

    /**
     * On TV the config carries no consent string and opts in only with TV advertising consent;
     * elsewhere it carries the TC string and opts in only if everything was consented. Missing
     * consent means opt-out in both cases.
     */
    private suspend fun getConsentConfig(): ConsentConfig {
        return if (DeviceUtils.isTvDevice(appContext)) {
            val appConsent = getConsent()
            ConsentConfig(
                consent = null,
                optIn = appConsent?.isTvAdvertisingConsented() ?: false,
            )
        } else {
            val appConsent = getConsent()
            ConsentConfig(
                consent = appConsent?.tcString,
                optIn = getConsent()?.consentedAll ?: false,
            )
        }
    }

    /**
     * Picture-in-picture needs API 26 (O) or newer, so older devices get null and the player runs
     * without it.
     */
    private fun Context.getPipConfig(): PiPConfig? {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            PiPConfig(
                playControl =
                    PiPControl(
                        R.drawable.player_play,
                        getString(R.string.player_pip_icon_label_play),
                        1,
                        1,
                    ),
                pauseControl =
                    PiPControl(
                        R.drawable.player_pause,
                        getString(R.string.player_pip_icon_label_pause),
                        2,
                        2,
                    ),
            )
        } else {
            null
        }
    }

    /**
     * The same callback is scheduled twice: once for stops with the STOPPED reason on non-live
     * content, and once for every playback state change on any content, including livestreams.
     * Each state is handled in its own launch.
     */
    private fun initStatePlugin() {
        val statePlugin =
            CallbackPlugin { state, _ ->
                scope.launch { handlePlayerState(state) }
            }

        PlayerApi.plugin.schedule(
            plugin = statePlugin,
            events =
                setOf(
                    PlayerStopped::class,
                ),
            reasons =
                listOf(
                    CallbackPlugin.ViewProgressReasons.STOPPED,
                ),
            conditions =
                listOf(
                    Not(Livestream()),
                    Content(),
                ),
            durable = true,
        )

        PlayerApi.plugin.schedule(
            plugin = statePlugin,
            events =
                setOf(
                    OnPlaybackStateChanged::class,
                ),
            conditions =
                listOf(
                    Content(),
                ),
            durable = true,
        )
    }

    /**
     * Reports the clamped playback position together with the current playlist index on every tick
     * and state change of non-live content.
     */
    private fun initViewProgressPlugin() {
        val viewProgressPlugin =
            CallbackPlugin { state, _ ->
                val duration = (state.currentVideoDuration ?: 0L).seconds.inWholeMilliseconds.coerceAtLeast(0L)
                // A negative position is clamped to zero, so a reported -3 becomes 0.
                val position = state.currentPosition.toInt().coerceAtLeast(0)
                scope.launch { emitViewProgress(currentPlaylistIndexFlow.value, position.toLong()) }
            }

        PlayerApi.plugin.schedule(
            plugin = viewProgressPlugin,
            events =
                setOf(
                    Tick::class,
                    OnPlaybackStateChanged::class,
                ),
            conditions =
                listOf(
                    Not(Livestream()),
                    Content(),
                ),
            durable = true,
        )
    }

    /**
     * Casting is offered only off TV, online, and while the Chromecast toggle is already known to
     * be enabled.
     */
    private fun isCastAvailable(playerConfig: PlayerConfig) =
        !DeviceUtils.isTvDevice(appContext) && !playerConfig.isOffline && isChromecastEnabled.value

    /**
     * Headless sessions never close the activity. Series and shows close only when autoplay is
     * disabled, so the next episode can follow; every other stream type closes as soon as content
     * finishes.
     */
    private fun handleAutoPlay(isAutoPlayDisabled: Boolean, streamType: CbcStreamType, activity: ExcaliburActivity) {
        if (!headless) {
            when (streamType) {
                CbcStreamType.VOD_SERIES, CbcStreamType.VOD_SHOWS -> {
                    // keep the activity open while autoplay of the next episode is enabled
                    if (isAutoPlayDisabled) {
                        activity.finish()
                    }
                }

                else -> {
                    activity.finish()
                }
            }
        }
    }

    /**
     * Outcome of the latest player build, observed by runOnPlayer.
     */
    enum class PreparationState {
        NOT_PREPARED,
        PREPARED,
        PREPARATION_FAILED,
    }

    /**
     * Always forces a fresh player, even if one is prepared; only when startPlayback is true does
     * it run StartAction once preparation succeeds.
     */
    override suspend fun start(
        playlist: CbcPlaylist,
        headless: Boolean,
        startPlayback: Boolean,
        isOffline: Boolean,
    ) = mutex.withLock {
        logger.d(TAG, "start cbc player with ${playlist.size()} elements, headless=$headless")
        playerEvents.resetReplayCache()
        this.headless = headless
        this.playlist = playlist
        this.startPlayback = startPlayback
        this.isOffline = isOffline
        when {
            startPlayback -> {
                runOnPlayer(true) {
                    startOnPlayer(startPlayback)
                }
            }

            else -> {
                runOnPlayer(true) {}
            }
        }
    }

    // (Re)creates the player if needed and runs the block once preparation has finished
    private suspend fun runOnPlayer(
        force: Boolean = false,
        block: () -> Unit,
    ) = withContext(mainDispatcher) {
        // Failures from here are reported, not rethrown, so callers of the public commands never
        // see an exception from the player.
        try {
            val validActivity = checkNotNull(activity) { "Activity has not been registered" }
            val validPlaylist = checkNotNull(playlist) { "Playlist has not been initialized" }
            // Rebuilds after a failed or missing preparation as well as when forced.
            if (preparationState.value != PreparationState.PREPARED || force) {
                // Resetting first makes the wait below block for the outcome of this build rather
                // than a stale PREPARED.
                preparationState.value = PreparationState.NOT_PREPARED
                createPlayer(validActivity, validPlaylist)
            }

            logger.d(TAG, "run command on player.. internal player .. ")
            // Suspends until the listener reports success or failure, and returns at once if the
            // state is already decided.
            val preparationResult = preparationState.first { it != PreparationState.NOT_PREPARED }
            if (preparationResult == PreparationState.PREPARED) {
                logger.i(TAG, "Executing block in runOnPlayer after player was prepared")
                block()
            } else {
                logger.w(TAG, "Execution of block in runOnPlayer failed because player preparation failed.")
            }
        } catch (error: Error) {
            logger.e(TAG, "init player failed with ${error.message}")
            emitError(error.message.orEmpty(), error.cause)
        } catch (exception: IllegalStateException) {
            logger.e(TAG, "illegalStateException: ${exception.localizedMessage}")
        } catch (exception: IllegalArgumentException) {
            logger.e(TAG, "illegalArgumentException: ${exception.localizedMessage}")
            emitError(exception.message.orEmpty(), exception.cause)
        } catch (exception: Throwable) {
            logger.e(TAG, "init player failed with ${exception.message}")
            emitError(exception.message.orEmpty(), exception)
        }
    }

    /**
     * collectLatest cancels an unfinished update when a newer content state arrives; each state
     * gets its own ProgressUpdateAction.
     */
    private fun startProgressUpdate() {
        scope.launch {
            playerControlsApi.contentStateFlow.collectLatest { contentState ->
                ProgressUpdateAction(this@CbcVideoPlayerWrapperImpl).emit(contentState)
            }
        }
    }

    /**
     * Not forced: it builds a player only when none is prepared, otherwise it seeks the existing
     * one.
     */
    override suspend fun seekTo(progress: Duration) =
        mutex.withLock {
            logger.d(TAG, "seekTo cbc player progress=${progress.inWholeMilliseconds}")
            runOnPlayer { seekOnPlayer(progress) }
        }

    override suspend fun goTo(
        index: Int,
        offset: Duration,
    ) = mutex.withLock {
        logger.d(TAG, "goTo cbc player index=$index offset=${offset.inWholeMilliseconds}")
        runOnPlayer { goToOnPlayer(index, offset) }
    }

    /**
     * The flag is cleared outside the lock, while the fields change under it so that a running
     * command never sees them switch halfway.
     */
    override suspend fun registerActivity(
        activity: ExcaliburActivity,
        playerContainerId: Int,
    ) {
        logger.d(TAG, "registered $activity for player")
        hasErrors = false
        mutex.withLock {
            this.activity = activity
            this.playerContainerId = playerContainerId
        }
    }

    /**
     * Clears the fields only when the caller is the registered activity, so a late call from an
     * old screen cannot wipe a newer registration.
     */
    override suspend fun unregisterActivity(activity: ExcaliburActivity) {
        logger.d(TAG, "unregistered called from $activity: clearing ${this.activity}")
        if (hasErrors) {
            logger.reportError(Throwable("CbcVideoPlayerWrapperImpl api errors detected"), null)
            hasErrors = false
        }
        mutex.withLock {
            if (activity == this.activity) {
                this.activity = null
                this.playerContainerId = null
            }
        }
    }

    override suspend fun togglePlayPause() =
        mutex.withLock {
            runOnPlayer { togglePlayPauseOnPlayer() }
        }

    /**
     * Like the other commands, it returns once the action is launched, not when the player has
     * moved on.
     */
    override suspend fun next() =
        mutex.withLock {
            logger.d(TAG, "next cbc player")
            runOnPlayer { nextOnPlayer() }
        }

    override suspend fun previous() =
        mutex.withLock {
            logger.d(TAG, "previous cbc player")
            runOnPlayer { previousOnPlayer() }
        }

    override suspend fun pause() =
        mutex.withLock {
            logger.d(TAG, "pause cbc player")
            runOnPlayer { pauseOnPlayer() }
        }

    override suspend fun play() =
        mutex.withLock {
            logger.d(TAG, "play cbc player")
            runOnPlayer { playOnPlayer() }
        }

    override suspend fun stop() =
        mutex.withLock {
            logger.d(TAG, "stop cbc player")
            runOnPlayer { stopOnPlayer() }
        }

    /**
     * Does not clear the activity or playlist; the reset state makes the next command rebuild the
     * player, and a failing releasePlayer is only logged.
     */
    override suspend fun release(): Unit =
        mutex.withLock {
            logger.d(TAG, "release cbc player")
            preparationState.value = PreparationState.NOT_PREPARED
            playerEvents.resetReplayCache()
            try {
                activity?.releasePlayer()
            } catch (e: Exception) {
                logger.d(TAG, "release player failed with ${e.message}")
            }
        }

    /**
     * These helpers run inside the runOnPlayer block and launch on the IO scope, so the block
     * returns at once and the mutex is released before the action finishes.
     */
    private fun playOnPlayer() {
        scope.launch { startPlayback() }
    }

    private fun pauseOnPlayer() {
        scope.launch { pausePlayback() }
    }

    private fun previousOnPlayer() {
        scope.launch { PreviousAction(this@CbcVideoPlayerWrapperImpl).run() }
    }

    private fun nextOnPlayer() {
        scope.launch { skipToNext() }
    }

    private fun stopOnPlayer() {
        scope.launch { stopPlayer() }
    }

    private fun togglePlayPauseOnPlayer() {
        scope.launch { togglePlayPauseOnApi() }
    }

    private fun seekOnPlayer(progress: Duration) {
        scope.launch { SeekAction(this@CbcVideoPlayerWrapperImpl, progress).run() }
    }

    private fun goToOnPlayer(
        index: Int,
        offset: Duration,
    ) {
        scope.launch { seekToItemSafely(index, offset) }
    }

    private fun startOnPlayer(startPlayback: Boolean) {
        if (startPlayback) scope.launch { StartAction(this@CbcVideoPlayerWrapperImpl).run() }
    }

    /**
     * Called from every prepared callback: it hands the plugin API to the event callback and
     * schedules the progress and state plugins.
     */
    private fun setPlaylist(playlist: CbcPlaylist) {
        eventCallback.onPlaylistLoaded(playlist, actions, PlayerApi.plugin)
        initViewProgressPlugin()
        initStatePlugin()
    }

    /**
     * Does nothing when no container or activity is registered, or when the view is not found.
     */
    private fun setViewVisibility(isVisible: Boolean) {
        val containerId = playerContainerId ?: return
        val activity = activity ?: return
        activity.findViewById<FrameLayout>(containerId)?.visibility =
            if (isVisible) View.VISIBLE else View.GONE
    }

    /**
     * Reacts to playlist events: next shows the player container, stop hides it, and previous runs
     * the previous-track action.
     */
    inner class CbcPlayerWrapperActions : CbcVideoPlayerWrapper.EventCallback.Actions {
        override fun onNext() = setViewVisibility(true)

        override fun onPrevious() {
            scope.launch { PreviousAction(this@CbcVideoPlayerWrapperImpl).run() }
        }

        override fun onStop() = setViewVisibility(false)
    }
}
