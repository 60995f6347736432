/*
 * Connects the player UI to a reducer store and the player APIs. Video and audio settings are
 * derived by combining the user's last choices with playlist, config and player information flows.
 * Seek buttons start one cancellable job at a time that makes an optional immediate jump and then
 * keeps stepping while the button is held. Plugins registered in initPlugins turn content events
 * into store actions, and onCleared removes them after dispatching Stopped. Core errors go to the
 * store, to the external listener, or are ignored, depending on their type and the remote config.
 */
package de.cyletra.player.ui

import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.viewModelScope
import de.cyletra.player.pppdata.playerUiRemoteConfig.GetPlayerUiRemoteConfigEshUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerGetUiRemoteConfigDontCallUseCase
import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerGetUiRemoteConfigProductPlacementUseCase
import de.cyletra.player.ui.controls.SkipIntervalHelper
import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.player.ui.core.UnexpectedErrorListener
import de.cyletra.player.ui.core.UnexpectedErrorListener.UnexpectedErrorListenerReasons
import de.cyletra.player.ui.plugin.PlayerAdMetadataPlugin
import de.cyletra.player.ui.plugin.PlayerDontCallPlugin
import de.cyletra.player.ui.plugin.PlayerProductPlacementPlugin
import de.cyletra.player.ui.settings.PlayerAudioSettingsView.PlayerAudioSettingsData
import de.cyletra.player.ui.settings.PlayerVideoSettingsView.PlayerVideoSettingsData
import de.cyletra.player.ui.settings.model.VideoLanguage
import de.cyletra.player.ui.state.PlayerContentReducer
import de.cyletra.player.ui.state.PlayerRootReducer
import de.cyletra.player.ui.state.PlayerRootReducer.Action
import de.cyletra.player.ui.state.PlayerThumbnailReducer
import de.cyletra.player.ui.state.PlayerUiStateFactory
import de.cyletra.player.ui.state.reducer.PlayerStore
import de.cyletra.vp2gen.PlayerApi
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.PlayerInformationApi
import de.cyletra.vp2gen.PlayerQualityApi
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.config.model.SkipSize
import de.cyletra.vp2gen.core.VideoQuality
import de.cyletra.vp2gen.core.player.PlayerFPSProvider
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.error.PlayerCoreError
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.VideoQualityChangedListener
import de.cyletra.vp2gen.model.meta.PlayerLanguage
import java.util.Date
import java.util.Locale
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * Store dispatches are kept on mainDispatcher, while seek jobs run on ioDispatcher inside
 * playerCoroutineScope. That scope is used for every job that must outlive viewModelScope.
 */
internal class PlayerFragmentViewModel(
    playerFPSProvider: PlayerFPSProvider,
    private val preferences: PlayerPreferences,
    private val uiPreferences: PlayerUiPreferences,
    private val errorReportingProvider: PlayerErrorReportingProvider,
    private val qualityApi: PlayerQualityApi = PlayerApi.quality,
    private val informationApi: PlayerInformationApi = PlayerApi.information,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    private val controls: PlayerControlsApi = PlayerApi.controls,
    private val playerCoroutineScope: CoroutineScope,
    private val getDontCallUseCase: PlayerGetUiRemoteConfigDontCallUseCase,
    private val getEshUseCase: GetPlayerUiRemoteConfigEshUseCase,
    private val getProductPlacementUseCase: PlayerGetUiRemoteConfigProductPlacementUseCase,
    private val remoteConfigProvider: PlayerRemoteConfigProvider,
    val store: PlayerStore<PlayerRootReducer.State, Action>,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    configProvider: PlayerConfigProvider,
    uiStateFactory: PlayerUiStateFactory,
) : ViewModel() {
    var qualityChangedListener: VideoQualityChangedListener? = null
    var playbackStartCallback: (() -> Unit)? = null
    var playbackEndCallback: (() -> Unit)? = null
    var playbackResetCallback: (() -> Unit)? = null
    /**
     * When this is null, any error that should go to the listener is dropped without notice.
     */
    var unexpectedErrorListener: UnexpectedErrorListener? = null

    // region ui state
    private var seekJob: Job? = null
    /**
     * These stay null until initPlugins runs, and onCleared removes only the plugins that were set
     * here.
     */
    private var dontCallPlugin: PlayerDontCallPlugin? = null
    private var productPlacementPlugin: PlayerProductPlacementPlugin? = null
    private var adMetadataPlugin: PlayerAdMetadataPlugin? = null

    /**
     * Stays null until autoplay, skip size or quality is changed through this view model. Until
     * then, videoSettingsDataFlow falls back to the API and preference values.
     */
    private val videoSettingsState = MutableStateFlow<PlayerVideoSettingsData?>(null)

    /**
     * Has no replay and no buffer, so an emit suspends until the collector started in init takes
     * it. Once that collector is cancelled, emitted actions are dropped.
     */
    private val fullscreenAdFlow = MutableSharedFlow<Action.FullscreenAdAction>()

    /**
     * The replay of 1 lets a collector that subscribes late still see the current label. A null
     * value clears the label.
     */
    private val seekLabelEvents = MutableSharedFlow<Int?>(replay = 1)

    val seekLabelFlow: Flow<Int?> = seekLabelEvents

    /**
     * Emits again whenever the local settings state or the current playlist item changes. The
     * player config is turned into a flow by calling getPlayerConfig through asFlow.
     */
    val videoSettingsDataFlow = combine(
        videoSettingsState,
        videoConfigProvider.currentPlaylistItemFlow,
        configProvider::getPlayerConfig.asFlow(),
    ) { videoSettingsData, videoConfig, playerConfig ->
        if (videoConfig == null) {
            // Without a current playlist item there are no settings to show, so the flow emits
            // null.
            null
        } else {
            // VOD items are limited by the user's VOD quality permission, and all other items by
            // the live permission.
            val quality =
                if (videoConfig.isVOD()) {
                    playerConfig.userPermissions.vodQuality
                } else {
                    playerConfig.userPermissions.liveQuality
                }

            // A list stored in videoSettingsState takes precedence over the one from the API.
            // Either list is then cut down to what the permission allows.
            val qualities = (videoSettingsData?.videoQualitiesAvailable ?: qualityApi.getAvailableVideoQualities(videoConfig))
                .qualitiesFor(quality)

            // The selected quality is kept only while it is still allowed. For example, with 1080p
            // selected and an allowed list of [720p, 480p], the first entry, 720p, is chosen. If
            // the allowed list is empty, the API's current quality is used even though it is not
            // in the list.
            var selectedQuality = videoSettingsData?.selectedVideoQuality ?: qualityApi.getVideoQuality()
            if (!qualities.contains(selectedQuality)) {
                selectedQuality = qualities.firstOrNull() ?: qualityApi.getVideoQuality()
            }

            PlayerVideoSettingsData(
                isVOD = videoConfig.isVOD(),
                videoQualitiesAvailable = qualities,
                selectedVideoQuality = selectedQuality,
                isSeekable = videoConfig.isSeekable,
                autoplay = videoSettingsData?.autoplay ?: uiPreferences.isAutoplayEnabled(),
                selectedSkipSize = videoSettingsData?.selectedSkipSize ?: uiPreferences.getSkipSize(),
            )
        }
    }

    /**
     * Rebuilds the audio and subtitle settings whenever any of the four information flows emits,
     * after each of them has emitted at least once.
     */
    val audioSettingsDataFlow = combine(
        informationApi.availableAudioLanguagesFlow,
        informationApi.availableSubtitlesFlow,
        informationApi.selectedAudioLanguageFlow,
        informationApi.selectedSubtitleFlow,
    ) { availableAudioLanguages, availableSubtitles, selectedAudioLanguage, selectedSubtitle ->

        PlayerAudioSettingsData(
            languagesAvailable = availableAudioLanguages.toDistinctVideoLanguages(),
            selectedLanguage = selectedAudioLanguage?.toVideoLanguage(),
            subtitlesAvailable = availableSubtitles,
            subtitleSelectedIndex = availableSubtitles.indexOf(selectedSubtitle).let {
                // The position is shifted up by one, so a subtitle at list position 2 becomes 3.
                // indexOf returns -1 for a null selection, which also maps to 0.
                if (it >= 0) it + 1 else 0 // 0 when the selected subtitle is not in the list
            },
        )
    }

    private val fpsLiveData = playerFPSProvider.fpsFlow.asLiveData()

    /**
     * Each store state is mapped to a UI state by the factory, without any filtering of repeated
     * states.
     */
    val uiStateFlow = store.state.map { state ->
        uiStateFactory.create(state)
    }

    /**
     * Both coroutines run on viewModelScope and are cancelled when the view model is cleared.
     */
    init {
        // Signal the start to the store
        viewModelScope.launch(mainDispatcher) {
            store.dispatch(Action.Started)
        }

        // handles fullscreen ad events
        viewModelScope.launch(mainDispatcher) {
            // Consecutive equal fullscreen ad actions are dropped, so only changes reach the
            // store.
            fullscreenAdFlow.distinctUntilChanged().collect { action -> store.dispatch(action) }
        }
    }

    /**
     * Rebuilds the settings only from the APIs and preferences, so any quality list or selection
     * held in videoSettingsState is replaced. Returns null when there is no current playlist item.
     */
    private suspend fun createVideoSettingsData(): PlayerVideoSettingsData? {
        val videoConfig = videoConfigProvider.getCurrentPlaylistItem()?.videoConfig ?: return null
        return PlayerVideoSettingsData(
            isVOD = videoConfig.isVOD(),
            videoQualitiesAvailable = qualityApi.getAvailableVideoQualities(videoConfig),
            selectedVideoQuality = qualityApi.getVideoQuality(),
            isSeekable = videoConfig.isSeekable,
            autoplay = uiPreferences.isAutoplayEnabled(),
            selectedSkipSize = uiPreferences.getSkipSize(),
        )
    }

    // region controls

    private suspend fun seekControl(forward: Boolean, buttonPressStart: Long) {
        // This delay sets the step rate to about one step per 100 ms. It is also the point where
        // cancelling seekJob ends the loop.
        val minimumDelay = 100L
        delay(minimumDelay)
        // The step size grows with how long the button has been held, measured from the press time
        // captured before the job was launched.
        val buttonPressDuration = Date().time - buttonPressStart
        val skipInterval = SkipIntervalHelper.skipIntervalFor(buttonPressDuration)
        seekLabelEvents.emit(skipInterval.label)
        // Each step is a tenth of the interval's size, so an interval of 10000 ms seeks 1000 ms
        // per step.
        val skipSize = skipInterval.skipSizeInMilliseconds / 10

        if (forward) {
            controls.setSeekForwardIncrement(skipSize)
            controls.seekForward()
        } else {
            controls.setSeekBackIncrement(skipSize)
            controls.seekBackward()
        }

        // Keeps seeking until the job is cancelled
        seekControl(forward, buttonPressStart)
    }

    /**
     * Makes one jump by the preferred skip size before any repeated stepping starts.
     */
    private suspend fun seekNow(forward: Boolean) {
        var skipSize = uiPreferences.getSkipSize().skipInMilliSeconds
        // A skip size of zero or less turns off the immediate jump completely.
        if (skipSize <= 0) {
            return
        }
        // A forward jump is clamped to the time left. For example, with a duration of 60000 and a
        // position of 55000, a skip of 10000 becomes 5000. A backward jump is not clamped here.
        if (forward) {
            val maxSize = controls.duration() - controls.currentPosition()
            skipSize = minOf(skipSize, maxSize)
        }

        if (forward) {
            controls.setSeekForwardIncrement(skipSize)
            controls.seekForward()
        } else {
            controls.setSeekBackIncrement(skipSize)
            controls.seekBackward()
        }
    }
    // endregion

    suspend fun initPlugins() {
        // Each plugin is registered with the player plugin API, and its start and end callbacks
        // dispatch matching content actions. Both content plugins read the video config at the
        // moment of registration.
        dontCallPlugin = PlayerDontCallPlugin.register(
            videoConfig = videoConfigProvider.getVideoConfig(),
            getDontCallUseCase = getDontCallUseCase,
            getEshUseCase = getEshUseCase,
            playerPluginApi = PlayerApi.plugin,
            dontCallStartCallback = {
                store.dispatch(Action.ContentAction(PlayerContentReducer.Action.DontCallStart))
            },
            dontCallEndCallback = {
                store.dispatch(Action.ContentAction(PlayerContentReducer.Action.DontCallEnd))
            },
        )

        productPlacementPlugin = PlayerProductPlacementPlugin.register(
            videoConfig = videoConfigProvider.getVideoConfig(),
            usecase = getProductPlacementUseCase,
            getEshUseCase = getEshUseCase,
            playerPluginApi = PlayerApi.plugin,
            productPlacementStart = {
                store.dispatch(Action.ContentAction(PlayerContentReducer.Action.ProductPlacementStart))
            },
            productPlacementEnd = {
                store.dispatch(Action.ContentAction(PlayerContentReducer.Action.ProductPlacementEnd))
            },
        )

        // Every ad metadata change is forwarded to the store as it arrives.
        adMetadataPlugin = PlayerAdMetadataPlugin.register(
            onAdMetaDataChanged = {
                store.dispatch(Action.AdMetadataChanged(it))
            },
            playerPluginApi = PlayerApi.plugin,
        )
    }

    fun updateLiveStreamFormat(liveStreamFormat: String) {
        store.dispatch(Action.LiveStreamFormatChanged(liveStreamFormat))
    }

    /**
     * The preference is saved first, so the rebuilt settings read the new autoplay value.
     */
    suspend fun onAutoPlaySelected(checked: Boolean) {
        uiPreferences.setAutoplayEnabled(checked)
        videoSettingsState.value = createVideoSettingsData()
    }

    /**
     * The running seek job is cancelled before a new one starts, so only one job drives seeking at
     * a time. This starts an immediate jump followed by repeated steps until release.
     */
    fun onBackwardButtonPressed() {
        val pressTime = Date().time
        seekJob?.cancel(CancellationException("seek"))
        seekJob = playerCoroutineScope.launch(ioDispatcher) {
            seekNow(false)
            seekControl(false, pressTime)
        }
    }

    /**
     * Stops any seek in progress and emits null so the seek label is hidden.
     */
    suspend fun onControlButtonReleased() {
        seekJob?.cancel(CancellationException("onControlButtonReleased"))
        seekLabelEvents.emit(null)
    }

    /**
     * Returns false when a control has focus, so the key is left to normal focus handling.
     * Otherwise it consumes the key and starts repeated backward steps without an immediate jump.
     */
    fun onControlDpadLeftPressedDown(isControlFocused: Boolean): Boolean {
        if (isControlFocused) return false
        val pressTime = Date().time
        seekJob?.cancel(CancellationException("onControlDpadLeftPressedDown"))
        seekJob = playerCoroutineScope.launch(ioDispatcher) {
            seekControl(false, pressTime)
        }
        return true
    }

    /**
     * Works like the left D-pad handler, but steps forward.
     */
    fun onControlDpadRightPressedDown(isControlFocused: Boolean): Boolean {
        if (isControlFocused) return false
        val pressTime = Date().time
        seekJob?.cancel(CancellationException("onControlDpadRightPressedDown"))
        seekJob = playerCoroutineScope.launch(ioDispatcher) {
            seekControl(true, pressTime)
        }
        return true
    }

    fun onControlFastForwardPressedDown() {
        val pressTime = Date().time
        seekJob?.cancel(CancellationException("onControlFastForwardPressedDown"))
        seekJob = playerCoroutineScope.launch(ioDispatcher) {
            seekNow(true)
            seekControl(true, pressTime)
        }
    }

    fun onControlRewindPressedDown() {
        val pressTime = Date().time
        seekJob?.cancel(CancellationException("onControlRewindPressedDown"))
        seekJob = playerCoroutineScope.launch(ioDispatcher) {
            seekNow(false)
            seekControl(false, pressTime)
        }
    }

    /**
     * Decides for each core error type whether it goes to the store, to the external listener, or
     * nowhere.
     */
    fun onError(error: PlayerCoreError) {
        when (error) {
            is PlayerCoreError.InvalidLifecycleStateError -> {
                unexpectedErrorListener?.onUnexpectedError(
                    UnexpectedErrorListenerReasons.INVALID_FRAGMENT_STATE,
                )
            }

                is PlayerCoreError.PropagationError -> {
                // The remote config is fetched in the player scope because getRemoteConfig
                // suspends and this handler does not. If the fetch fails, the error is only
                // reported and neither the store nor the listener hears of it.
                playerCoroutineScope.launch {
                    try {
                        val remoteConfig = remoteConfigProvider.getRemoteConfig()

                        // When delegateAllErrors is false, the store shows the error. When it is
                        // true, the client is notified with UNKNOWN instead.
                        if (!remoteConfig.streamingError.delegateAllErrors) {
                                store.dispatch(Action.ReceivedError(error.coreErrorCode))
                            } else {
                                // Error is handled by client
                                unexpectedErrorListener?.onUnexpectedError(UnexpectedErrorListenerReasons.UNKNOWN)
                            }
                        } catch (t: Throwable) {
                            errorReportingProvider.report(t)
                        }
                    }
                }

                is PlayerCoreError.ConsecutiveDecodeInitializationError -> {
                    // This follows the same path as the propagation error, but reports
                    // DECODER_INITIALIZATION_FAILED to the client.
                    playerCoroutineScope.launch {
                        try {
                            val remoteConfig = remoteConfigProvider.getRemoteConfig()

                            if (!remoteConfig.streamingError.delegateAllErrors) {
                                store.dispatch(Action.ReceivedError(error.coreErrorCode))
                            } else {
                                // Error is handled by client
                                unexpectedErrorListener?.onUnexpectedError(
                                    UnexpectedErrorListenerReasons.DECODER_INITIALIZATION_FAILED,
                                )
                            }
                        } catch (t: Throwable) {
                            errorReportingProvider.report(t)
                        }
                    }
                }

            // Internally handled errors
            is PlayerCoreError.HandledPropagationError,
            is PlayerCoreError.HandledBehindLiveWindowError,
            is PlayerCoreError.HandledDecodeInitializationError,
            is PlayerCoreError.HandledSecurityLevelError,
            -> {
            }

                // Error handled by Player
                is PlayerCoreError.OfflineError,
                is PlayerCoreError.ConnectivityIssueError,
                is PlayerCoreError.InsufficientSecurityLevelError,
                is PlayerCoreError.GeneralDrmError,
                is PlayerCoreError.ExpiredLicenseError,
                is PlayerCoreError.MaxDevicesInAccountError,
                is PlayerCoreError.GeoBlockingError,
                is PlayerCoreError.ConsecutiveSecurityLevelError,
                -> {
                    // These errors are dispatched straight to the store on the caller's thread,
                    // without checking the remote config.
                    store.dispatch(Action.ReceivedError(error.coreErrorCode))
                }
        }
    }

    fun reportError(t: Throwable) {
        errorReportingProvider.report(t)
    }

    fun onFastForwardButtonPressed() {
        val pressTime = Date().time
        seekJob?.cancel(CancellationException("seek"))
        seekJob = playerCoroutineScope.launch(ioDispatcher) {
            seekNow(true)
            seekControl(true, pressTime)
        }
    }

    /**
     * A failure is logged and swallowed, so the caller never sees it.
     */
    suspend fun onLanguageSelected(displayLanguage: VideoLanguage) {
        try {
            informationApi.setPreferredAudioLanguage(displayLanguage.playerLanguage)
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * The preference is saved before the rebuild, so the new settings carry the chosen skip size.
     * Later seekNow calls also read it from the preferences.
     */
    suspend fun onSkipSizeSelected(item: SkipSize) {
        uiPreferences.setSkipSize(item)
        videoSettingsState.value = createVideoSettingsData()
    }

    /**
     * A null language is passed through to setPreferredSubtitle as null. Failures are logged and
     * swallowed.
     */
    suspend fun onSubtitlesSelected(videoLanguage: VideoLanguage?) {
        try {
            informationApi.setPreferredSubtitle(videoLanguage?.playerLanguage)
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * viewModelScope is already cancelled at this point, so the cleanup is launched in
     * playerCoroutineScope instead. Stopped is dispatched before the plugins are removed.
     */
    override fun onCleared() {
        super.onCleared()
        seekJob?.cancel(CancellationException("onCleared"))
        playerCoroutineScope.launch(mainDispatcher) {
            store.dispatch(Action.Stopped)
            dontCallPlugin?.run { PlayerApi.plugin.remove(this) }
            productPlacementPlugin?.run { PlayerApi.plugin.remove(this) }
            adMetadataPlugin?.run { PlayerApi.plugin.remove(this) }
        }
    }

    /**
     * Wraps the position in a thumbnail action, nests that in a content action, and dispatches it
     * on the main dispatcher.
     */
    suspend fun seekToPosition(positionInMilliseconds: Long) {
        val seekAction = PlayerContentReducer.Action.ThumbnailAction(
            PlayerThumbnailReducer.Action.SeekPositionChanged(
                positionInMilliseconds,
            ),
        )
        processAction(Action.ContentAction(seekAction))
    }

    /**
     * The quality is persisted by its title. Any failure, including one while rebuilding the
     * settings, is logged and leaves videoSettingsState as it was.
     */
    suspend fun onVideoQualitySelected(videoQualityTitleSelected: VideoQuality) {
        try {
            preferences.setVideoQuality(videoQualityTitleSelected.title)
            videoSettingsState.value = createVideoSettingsData()
        } catch (t: Throwable) {
            Timber.e(t)
        }
    }

    /**
     * Returns at once, and the pause runs later in the player scope.
     */
    fun pausePlayback() {
        playerCoroutineScope.launch {
            controls.pause()
        }
    }

    fun startPlayback() {
        playerCoroutineScope.launch {
            controls.play()
        }
    }

    /**
     * Switches to the main dispatcher so the store is always dispatched to from the same thread,
     * no matter which thread calls this.
     */
    suspend fun processAction(action: Action) {
        withContext(mainDispatcher) {
            store.dispatch(action)
        }
    }

    /**
     * Suspends until the init collector has received the action, and returns at once if no
     * collector is active.
     */
    suspend fun emitFullscreenAd(adAction: Action.FullscreenAdAction) {
        fullscreenAdFlow.emit(adAction)
    }
    // endregion

    private fun PlayerLanguage.toVideoLanguage(): VideoLanguage {
        // The track's own label is preferred. If there is none, the locale's language name in
        // German is used.
        val label = label ?: locale.getDisplayLanguage(Locale.GERMAN)
        return VideoLanguage(
            displayLanguage = label,
            playerLanguage = this,
        )
    }

    /**
     * Keeps only the first language for each display name. For example, two tracks both shown as
     * "Deutsch" leave only the first one.
     */
    private fun List<PlayerLanguage>.toDistinctVideoLanguages(): List<VideoLanguage> {
        return map { language ->
            language.toVideoLanguage()
        }.distinctBy { it.displayLanguage }
    }

    companion object
}
