/*
 * Connects a player, reached through a forwarding wrapper, to coroutine-based plugin logic. It
 * listens to player callbacks, keeps the audio, subtitle and speed choices in step with flows from
 * injected providers, and fires plugin events around preparation, ticks and seeks. Callbacks hand
 * their work to coroutineScope: player access is switched to mainDispatcher, and lookups and
 * track-parameter building run on ioDispatcher. initialize starts the three flow collectors and
 * then registers this object as a listener, and cancelJobs stops them again. The flag
 * hasBeforeContentStartEventBeenFired is shared by the transition, tracks and is-playing handlers,
 * which take turns through mediaItemTransitionMutex so the before-content-start event is sent at
 * most once until a transition resets the flag.
 */
package de.cyletra.vp2gen.core.player

import androidx.annotation.VisibleForTesting
import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.ForwardingPlayer
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.Tracks
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.DefaultTrackSelector
import com.google.android.exoplayer2.trackselection.TrackSelectionOverride
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import de.cyletra.vp2gen.AfterPrepared
import de.cyletra.vp2gen.BeforePrepare
import de.cyletra.vp2gen.PluginEventManager
import de.cyletra.vp2gen.SeekFinished
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerRemoteConfigProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.FoundationPlayer
import de.cyletra.vp2gen.core.player.error.CbcClock
import de.cyletra.vp2gen.core.player.error.PlayerBaseErrorHandler
import de.cyletra.vp2gen.csc.plugins.ConcurrentStreamCheckController
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.extension.contentMediaTag
import de.cyletra.vp2gen.model.meta.PlayerLanguage
import de.cyletra.vp2gen.model.meta.PlayerState
import de.cyletra.vp2gen.npaw.PlayerNpawAnalyticsController
import de.cyletra.vp2gen.npaw.PlayerNpawConfigProvider
import de.cyletra.vp2gen.speed.PlayerSpeedController
import de.cyletra.vp2gen.util.isContent
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import org.koin.core.component.inject
import timber.log.Timber
import unnamed.describeThrowable
import java.util.Locale

/**
 * The restart callback is registered in init, so it is wired to the error handler as soon as an
 * instance exists, whether or not initialize has run.
 */
abstract class CBCPlayerBase(
    internal val cbcForwardingPlayer: CBCForwardingPlayer,
    protected val coroutineScope: CoroutineScope,
    internal val stateHandler: PlayerStateHandler,
    internal val mainDispatcher: CoroutineDispatcher,
    protected val ioDispatcher: CoroutineDispatcher,
    protected val playerErrorHandler: PlayerBaseErrorHandler,
    internal val playerConfigProvider: PlayerConfigProvider
) : Player.Listener, FoundationPlayer, PlayerUncaughtExceptionHandler, PlayerCoreContextAwareKoinComponent {
    /**
     * Koin's inject() resolves lazily, so each injected dependency is looked up on first access
     * rather than at construction.
     */
    protected val speedController: PlayerSpeedController by inject()

    private val eventManager: PluginEventManager by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val errorReportingProvider: PlayerErrorReportingProvider by inject()
    private val npawConfigProvider: PlayerNpawConfigProvider by inject()
    private val informationProvider: PlayerVideoInformationProvider by inject()
    private val contentStateController: PlayerContentStateController by inject()
    private val concurrentStreamCheckController: ConcurrentStreamCheckController by inject()
    private val playerMediaItemFactory: PlayerMediaItemFactory by inject()
    private val remoteConfigProvider: PlayerRemoteConfigProvider by inject()

    /**
     * Serializes transition handling with the before-content-start checks started from
     * onIsPlayingChanged and onTracksChanged, so a check cannot run in the middle of a transition
     * that is about to reset the fired flag.
     */
    private val mediaItemTransitionMutex = Mutex()
    internal val trackSelectorMutex = Mutex()
    /**
     * A separate lock for the check-then-set of the fired flag, since callers already hold
     * mediaItemTransitionMutex and a coroutine Mutex is not reentrant.
     */
    private val fireBeforeContentMutex = Mutex()
    /**
     * Each collector's Job is kept so it can be cancelled before being recreated, which leaves one
     * collector per flow even if initialize runs more than once.
     */
    private var speedJob: Job? = null
    private var subtitleJob: Job? = null
    private var audioLanguageJob: Job? = null
    /**
     * Set to true only in fireBeforeContentStartIfIsContent; set back to false when
     * handleMediaItemTransition returns true, or overwritten by the initialize override.
     */
    var hasBeforeContentStartEventBeenFired = false
        private set
    override val playerState: PlayerState
        get() = stateHandler.currentState

    init {
        // The concurrent stream check is started at construction, and cancelJobs later launches
        // its unregister.
        concurrentStreamCheckController.initialize()

        playerErrorHandler.addRestartPlaybackCallback {
            restartPlayback()
        }
    }

    /**
     * Restarts the playback. Registered as the restart callback of the player error handler.
     */
    abstract suspend fun restartPlayback()

    private fun collectAudioLanguage() {
        // Cancels the previous collector first so repeated calls do not stack collectors that
        // apply the same language twice.
        audioLanguageJob?.cancel(CancellationException("Recreate audioLanguageJob."))
        audioLanguageJob =
            coroutineScope.launch {
                informationProvider.selectedAudioLanguageFlow
                    .collect { language -> onLanguageChange(language) }
            }
    }

    private fun collectSubtitle() {
        subtitleJob?.cancel(CancellationException("Recreate subtitleJob."))
        subtitleJob =
            coroutineScope.launch {
                // A null emission from this flow reaches onSubtitleChange and turns text tracks
                // off.
                informationProvider.selectedSubtitleFlow
                    .collect { language -> onSubtitleChange(language) }
            }
    }

    /**
     * Fires the before-content-start event once, if the given MediaItem is the current one,
     * the player is fully loaded and no ad is playing.
     * A title configured as isAdOnly is treated like an ad, so the event is not fired for it.
     */
    private suspend fun fireBeforeContentStartIfIsContent(mediaItem: MediaItem?) {
        fireBeforeContentMutex.withLock {
            // The MediaItem passed in was captured when the callback fired; if the player has
            // moved to another item by the time this runs, the comparison fails and the stale call
            // does nothing.
            val currentItem = withContext(mainDispatcher) { cbcForwardingPlayer.currentMediaItem }
            if (mediaItem == currentItem) {
                val playerFullyLoaded = withContext(mainDispatcher) { PlayerFullyLoadedAction(this@CBCPlayerBase)() }
                val playingAd = withContext(mainDispatcher) { cbcForwardingPlayer.isPlayingAd }
                // Force as ad if isAdOnly true
                val isAdOnly = (currentItem?.contentMediaTag()?.playlistItem?.videoConfig?.isAdOnly() == true)
                // All four conditions must hold: for example, a loaded content item with no ad
                // playing and the flag false fires once and sets the flag, so a later call from
                // onTracksChanged for the same item does nothing.
                if (playerFullyLoaded && !playingAd && !hasBeforeContentStartEventBeenFired && !isAdOnly) {
                    stateHandler.propagateBeforeContentStart()
                    hasBeforeContentStartEventBeenFired = true
                }
            }
        }
    }

    internal suspend fun initEventLogger() {
        // A single EventLogger is attached both as a player listener and as an analytics listener,
        // on the main dispatcher.
        withContext(mainDispatcher) {
            val eventLogger =
                EventLogger(
                    this@CBCPlayerBase.cbcForwardingPlayer,
                    informationProvider,
                    coroutineScope,
                )
            this@CBCPlayerBase.cbcForwardingPlayer.addListener(eventLogger)
            this@CBCPlayerBase.cbcForwardingPlayer.addAnalyticsListener(eventLogger)
        }
    }

    /**
     * Order matters: BeforePrepare is fired first, then the flag override is applied, the clock
     * handler is registered and the collectors start, and only then does this object start
     * receiving player callbacks. A null override keeps the current flag value, and the cast
     * requires the player's clock to be a CbcClock.
     */
    open suspend fun initialize(hasContentStartEventFiredOverride: Boolean? = null) {
        eventManager.fireEvent(BeforePrepare(cbcForwardingPlayer.playerId))
        if (hasContentStartEventFiredOverride != null) {
            hasBeforeContentStartEventBeenFired = hasContentStartEventFiredOverride
        }
        (cbcForwardingPlayer.getClock() as CbcClock).registerExceptionHandler(this)

        collectAudioLanguage()
        collectSubtitle()
        collectPlaybackSpeed()
        withContext(mainDispatcher) {
            cbcForwardingPlayer.addListener(this@CBCPlayerBase)
        }
    }

    /**
     * Called under mediaItemTransitionMutex with the media item index read when the callback
     * arrived; returning true resets the before-content-start flag so the new item can fire it.
     */
    abstract suspend fun handleMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
        currentMediaItemIndex: Int
    ): Boolean

    /**
     * Parameters are built on ioDispatcher but applied on mainDispatcher. An exact label match
     * found by overrideBuilderForLanguagesWithSameCode wins, otherwise only the preferred audio
     * language code is set. Without a track selector it logs a warning and returns without the
     * breadcrumb.
     */
    internal suspend fun onLanguageChange(selected: PlayerLanguage) {
        withContext(ioDispatcher) {
            val trackSelector = getTrackSelector()
            if (!existsTrackSelectorWarnIfNull(trackSelector)) return@withContext
            val newParameters =
                overrideBuilderForLanguagesWithSameCode(selected, trackSelector!!, C.TRACK_TYPE_AUDIO)
                    ?: trackSelector.buildUponParameters().setPreferredAudioLanguage(selected.locale.language)
            withContext(mainDispatcher) {
                trackSelector.setParameters(newParameters.build())
            }
            errorReportingProvider.leaveBreadcrumb(
                "CBCPlayerBase::onLanguageChange language=$selected",
            )
        }
    }

    internal suspend fun onSubtitleChange(language: PlayerLanguage?) {
        withContext(ioDispatcher) {
            val trackSelector = getTrackSelector()
            if (!existsTrackSelectorWarnIfNull(trackSelector)) return@withContext

            // For example, a null language keeps the current parameters and then disables the text
            // track type, while a language such as German selects a matching text track and
            // enables the type again.
            val baseParameters =
                if (language == null) {
                    // When language is null, start with current parameters (don't modify language)
                    trackSelector!!.buildUponParameters()
                } else {
                    // The lookup for same-code languages runs against the text track type
                    overrideBuilderForLanguagesWithSameCode(language, trackSelector!!, C.TRACK_TYPE_TEXT)
                        ?: trackSelector.buildUponParameters().setPreferredTextLanguage(language.locale.language)
                }

            // The text type is enabled whenever a language is given, which undoes an earlier
            // disable from a null emission.
            val newParameters = baseParameters.setTrackTypeDisabled(C.TRACK_TYPE_TEXT, language == null)
            withContext(mainDispatcher) {
                trackSelector!!.setParameters(newParameters.build())
            }
            errorReportingProvider.leaveBreadcrumb(
                "CBCPlayerBase::onSubtitleChange enabled=${language != null} language=$language",
            )
        }
    }

    /**
     * The only difference between the branches is that a CBCVideoPlayer passes itself as an extra
     * argument when firing the Tick event.
     */
    internal open suspend fun onTick(playerState: PlayerState) {
        stateHandler.onTick()
        if (this is CBCVideoPlayer) {
            eventManager.fireEvent(Tick(playerState), this)
        } else {
            eventManager.fireEvent(Tick(playerState))
        }
    }

    /**
     * Returns null unless more than one available language shares the code of newLanguage. In that
     * case it scans renderers of selectedTrackType for the first track whose label and language
     * code both match, and returns a builder that clears other overrides of that type, enables
     * that renderer and pins the track. A null result makes callers fall back to a
     * preferred-language setting.
     */
    private suspend fun overrideBuilderForLanguagesWithSameCode(
        newLanguage: PlayerLanguage,
        trackSelector: PlayerTrackSelector,
        selectedTrackType: Int
    ): DefaultTrackSelector.Parameters.Builder? =
        withContext(ioDispatcher) {
            val availableLanguages: List<PlayerLanguage> =
                informationProvider.getAvailableAudioLanguages()
            val countAvailableLanguagesWithNewLanguageCode =
                availableLanguages.count { it.locale.language == newLanguage.locale.language }

            // For example, available languages English "Main", English "Audio description" and
            // German give a count of 2 for English, so the exact-label scan runs; selecting German
            // gives 1 and returns null.
            if (countAvailableLanguagesWithNewLanguageCode > 1) {
                // With no mapped track info available yet there is nothing to match against, so
                // the caller's fallback applies.
                val mappedTrackInfo = informationProvider.currentMappedTrackInfoFlow.value ?: return@withContext null

                for (rendererIndex in 0 until mappedTrackInfo.rendererCount) {
                    val trackType = mappedTrackInfo.getRendererType(rendererIndex)
                    if (trackType == selectedTrackType) {
                        val trackGroups = mappedTrackInfo.getTrackGroups(rendererIndex)
                        for (groupIndex in 0 until trackGroups.length) {
                            val group = trackGroups[groupIndex]
                            for (trackIndex in 0 until group.length) {
                                val format = group.getFormat(trackIndex)
                                // Formats without a language tag are skipped by continuing to the
                                // next track.
                                val currentLocale =
                                    format.language
                                        ?.let { Locale(it) } ?: continue

                                // Check if this track matches the selected label and language
                                if (format.label == newLanguage.label &&
                                    currentLocale.language == newLanguage.locale.language
                                ) {
                                    val trackSelectionOverride =
                                        TrackSelectionOverride(
                                            group,
                                            trackIndex,
                                        )
                                    // Returns at the first match, and the builder is built by the
                                    // caller.
                                    return@withContext trackSelector
                                        .buildUponParameters()
                                        .clearOverridesOfType(selectedTrackType)
                                        .setRendererDisabled(rendererIndex, false)
                                        .addOverride(trackSelectionOverride)
                                }
                            }
                        }
                    }
                }
                return@withContext null
            } else {
                return@withContext null
            }
        }

    private suspend fun setPlaybackSpeed(mediaItem: MediaItem?) {
        // Null or non-content items go back to default parameters (speed 1.0), so the user's speed
        // applies only while content is playing.
        if (mediaItem == null || !mediaItem.isContent()) {
            resetPlaybackParameters()
        } else {
            applySpeed()
        }
    }

    @VisibleForTesting
    suspend fun applySpeed() {
        // Only the speed is passed, so the pitch stays at 1.0.
        val playbackParameters = PlaybackParameters(speedController.getSpeed())
        withContext(mainDispatcher) {
            forwardingPlayer.playbackParameters = playbackParameters
        }
    }

    internal suspend fun attachNpawAnalytics(
        mediaItemIndex: Int,
        useOfflineMode: Boolean,
        npawAnalyticsController: PlayerNpawAnalyticsController
    ) {
        // Any failure other than cancellation is reported and swallowed, so playback continues
        // without analytics. Cancellation is rethrown so that coroutine cancellation still
        // propagates.
        withContext(ioDispatcher) {
            try {
                // The whole playlist's video configs are passed together with the index of the
                // item being attached.
                val playlist = videoConfigProvider.getPlaylist().map { it.videoConfig }
                // A null NPAW config leaves only a breadcrumb and attaches nothing.
                npawConfigProvider.getNpawConfig()?.let {
                    npawAnalyticsController.attachPlayer(this@CBCPlayerBase.cbcForwardingPlayer.exoPlayer, it, useOfflineMode, playlist, mediaItemIndex)
                } ?: run {
                    errorReportingProvider.leaveBreadcrumb(
                        "CBCPlayerBase::attachNpawAnalytics: NpawAnalytics is disabled. Because the config is null.",
                    )
                }
            } catch (exception: CancellationException) {
                throw exception
            } catch (exception: Throwable) {
                errorReportingProvider.report(exception, "Attaching NPAW failed with error ${exception::class.simpleName}.")
            }
        }
    }

    /**
     * Builds the media items for the player.
     * @return A list of media items for the player.
     */
    protected suspend fun buildMediaItems(): List<MediaItem> =
        withContext(ioDispatcher) {
            // Reads the player config, remote config and playlist on ioDispatcher and lets the
            // factory turn them into content media items.
            val mediaItemFactory = playerMediaItemFactory
            val playerConfig = playerConfigProvider.getPlayerConfig()
            val remoteConfig = remoteConfigProvider.getRemoteConfig()
            mediaItemFactory.buildContentMediaItems(
                videoConfigProvider.getPlaylist(),
                playerConfig,
                remoteConfig,
            )
        }

    protected fun cancelJobs() {
        // All three collectors are cancelled with the same exception.
        val cancellationException = CancellationException("Player is releasing.")
        speedJob?.cancel(cancellationException)
        audioLanguageJob?.cancel(cancellationException)
        subtitleJob?.cancel(cancellationException)
        // The unregister is launched rather than awaited, so cancelJobs returns before it
        // finishes, and it runs only while coroutineScope is still active.
        coroutineScope.launch {
            concurrentStreamCheckController.unregister()
        }
    }

    @VisibleForTesting
    fun collectPlaybackSpeed(): Job {
        speedJob?.cancel(CancellationException("Recreate PlaybackSpeedJob."))
        speedJob =
            coroutineScope.launch {
                // A speed emission is applied only while the current item carries a
                // ContentMediaTag; otherwise the new speed waits until a transition to content
                // calls setPlaybackSpeed.
                speedController.speedFlow.collect {
                    if (isPlayingContent()) {
                        applySpeed()
                    }
                }
            }
        // Returns the job just assigned, so callers can join or cancel it.
        return speedJob!!
    }

    /**
     * Runs in the caller's context. As with attaching, failures are reported instead of thrown,
     * and cancellation is passed through.
     */
    internal suspend fun detachNpawAnalytics(npawAnalyticsController: PlayerNpawAnalyticsController) {
        try {
            npawAnalyticsController.detachPlayer()
        } catch (exception: CancellationException) {
            throw exception
        } catch (exception: Throwable) {
            errorReportingProvider.report(exception, "Detaching NPAW failed with error ${exception::class.simpleName}.")
        }
    }

    /**
     * Returns false after leaving a log warning and a breadcrumb, so callers can return early
     * without throwing.
     */
    fun existsTrackSelectorWarnIfNull(trackSelector: PlayerTrackSelector?): Boolean =
        if (trackSelector == null) {
            Timber.w("trackSelector is null")
            errorReportingProvider.leaveBreadcrumb("WARNING: trackSelector is null")
            false
        } else {
            true
        }

    protected suspend fun getTrackSelector(): PlayerTrackSelector? =
        withContext(mainDispatcher) {
            cbcForwardingPlayer.getTrackSelector()
        }

    suspend fun handlePlayerError(exception: Exception) {
        playerErrorHandler.handlePlayerError(exception)
    }

    /**
     * Exceptions are passed to the player error handler asynchronously on coroutineScope; any
     * other Throwable, such as an Error, is only reported, synchronously on the calling thread.
     */
    override fun handleUncaught(t: Throwable) {
        when (t) {
            is Exception -> {
                coroutineScope.launch {
                    errorReportingProvider.leaveBreadcrumb("CbcHandler: Process unhandled ${t.describeThrowable()}")
                    handlePlayerError(t)
                }
            }
            else -> {
                errorReportingProvider.report(t)
            }
        }
    }

    @VisibleForTesting
    suspend fun isPlayingContent(): Boolean {
        // The item is read on the main dispatcher, and only the tag type decides the result.
        val mediaItem = withContext(mainDispatcher) { forwardingPlayer.currentMediaItem }
        return mediaItem?.localConfiguration?.tag is ContentMediaTag
    }

    fun isNonLinearAdPlaying() = stateHandler.isNonLinearAdPlaying()

    /**
     * The same instance as cbcForwardingPlayer, exposed with the ForwardingPlayer type.
     */
    val forwardingPlayer: ForwardingPlayer
        get() = cbcForwardingPlayer

    /**
     * Overrides that only call super keep Player.Listener's default empty behavior.
     */
    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) {
        super.onAudioAttributesChanged(audioAttributes)
    }

    override fun onAudioSessionIdChanged(audioSessionId: Int) {
        super.onAudioSessionIdChanged(audioSessionId)
    }

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) {
        super.onAvailableCommandsChanged(availableCommands)
    }

    override fun onCues(cueGroup: CueGroup) {
        super.onCues(cueGroup)
    }

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) {
        super.onDeviceInfoChanged(deviceInfo)
    }

    override fun onDeviceVolumeChanged(
        volume: Int,
        muted: Boolean
    ) {
        super.onDeviceVolumeChanged(volume, muted)
    }

    override fun onEvents(
        player: Player,
        events: Player.Events
    ) {
        super.onEvents(player, events)
    }

    override fun onIsLoadingChanged(isLoading: Boolean) {
        super.onIsLoadingChanged(isLoading)
    }

    override fun onIsPlayingChanged(isPlaying: Boolean) {
        // The current item is read on the callback thread so the later check compares against the
        // item that was playing at this moment.
        val newMediaItem = cbcForwardingPlayer.currentMediaItem
        // Only a switch to playing starts a check; pausing does nothing here.
        if (isPlaying) {
            coroutineScope.launch {
                mediaItemTransitionMutex.withLock { fireBeforeContentStartIfIsContent(newMediaItem) }
            }
        }
    }

    @Deprecated("Deprecated in Java")
    override fun onLoadingChanged(isLoading: Boolean) {
        super.onLoadingChanged(isLoading)
    }

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) {
        super.onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs)
    }

    override fun onMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int
    ) {
        errorReportingProvider.leaveBreadcrumb("onMediaItemTransition mediaItem: $mediaItem reason: $reason")
        // The index is captured before launching, because by the time the coroutine holds the lock
        // the player may have moved on.
        val currentMediaItemIndex = cbcForwardingPlayer.currentMediaItemIndex
        coroutineScope.launch {
            errorReportingProvider.leaveBreadcrumb("onMediaItemTransition coroutine launched mediaItem: $mediaItem reason: $reason")
            mediaItemTransitionMutex.withLock {
                errorReportingProvider.leaveBreadcrumb("onMediaItemTransition withLock mediaItem: $mediaItem reason: $reason")
                // Inside the lock the content state is updated first, then the speed for the new
                // item, then the subclass hook, and the before-content-start check runs last so it
                // sees any flag reset.
                contentStateController.handleMediaItemTransition()
                setPlaybackSpeed(mediaItem)
                try {
                    // For example, if the hook returns true for a new content item that is already
                    // fully loaded, the flag goes from true to false and back to true within this
                    // one lock hold, firing the event once.
                    if (handleMediaItemTransition(mediaItem, reason, currentMediaItemIndex)) {
                        hasBeforeContentStartEventBeenFired = false
                    }
                    fireBeforeContentStartIfIsContent(mediaItem)
                } catch (cancellation: CancellationException) {
                    throw cancellation
                } catch (exception: Throwable) {
                    // Errors from the hook or the check are reported and do not escape the
                    // coroutine, so the lock is released and the breadcrumbs after it are still
                    // written.
                    errorReportingProvider.leaveBreadcrumb("error in onMediaItemTransition $exception")
                    errorReportingProvider.report(exception)
                }
                errorReportingProvider.leaveBreadcrumb("onMediaItemTransition unLock mediaItem: $mediaItem reason: $reason")
            }
            errorReportingProvider.leaveBreadcrumb("onMediaItemTransition coroutine finished mediaItem: $mediaItem reason: $reason")
        }
    }

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onMediaMetadataChanged(mediaMetadata)
    }

    override fun onMetadata(metadata: Metadata) {
        super.onMetadata(metadata)
    }

    override fun onPlayWhenReadyChanged(
        playWhenReady: Boolean,
        reason: Int
    ) {
        // Only leaves a breadcrumb before the default handling.
        errorReportingProvider.leaveBreadcrumb("CBCPlayerBase::onPlayWhenReadyChanged playWhenReady: $playWhenReady reason: $reason")
        super.onPlayWhenReadyChanged(playWhenReady, reason)
    }

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) {
        super.onPlaybackParametersChanged(playbackParameters)
    }

    override fun onPlaybackStateChanged(playbackState: Int) {
        super.onPlaybackStateChanged(playbackState)
    }

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) {
        super.onPlaybackSuppressionReasonChanged(playbackSuppressionReason)
    }

    override fun onPlayerError(playbackException: PlaybackException) {
        // The error handler is suspending, so it runs on coroutineScope instead of the player's
        // callback thread.
        coroutineScope.launch {
            handlePlayerError(playbackException)
        }
    }

    override fun onPlayerErrorChanged(error: PlaybackException?) {
        super.onPlayerErrorChanged(error)
    }

    @Deprecated("Deprecated in Java")
    override fun onPlayerStateChanged(
        playWhenReady: Boolean,
        playbackState: Int
    ) {
        super.onPlayerStateChanged(playWhenReady, playbackState)
    }

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) {
        super.onPlaylistMetadataChanged(mediaMetadata)
    }

    @Deprecated("Deprecated in Java")
    override fun onPositionDiscontinuity(reason: Int) {
        super.onPositionDiscontinuity(reason)
    }

    override fun onRenderedFirstFrame() {
        super.onRenderedFirstFrame()
    }

    override fun onRepeatModeChanged(repeatMode: Int) {
        super.onRepeatModeChanged(repeatMode)
    }

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) {
        super.onSeekBackIncrementChanged(seekBackIncrementMs)
    }

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) {
        super.onSeekForwardIncrementChanged(seekForwardIncrementMs)
    }

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) {
        super.onShuffleModeEnabledChanged(shuffleModeEnabled)
    }

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) {
        super.onSkipSilenceEnabledChanged(skipSilenceEnabled)
    }

    override fun onSurfaceSizeChanged(
        width: Int,
        height: Int
    ) {
        super.onSurfaceSizeChanged(width, height)
    }

    override fun onTimelineChanged(
        timeline: Timeline,
        reason: Int
    ) {
        super.onTimelineChanged(timeline, reason)
    }

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) {
        super.onTrackSelectionParametersChanged(parameters)
    }

    override fun onTracksChanged(tracks: Tracks) {
        // A track change can be the point at which the player becomes fully loaded, so the same
        // guarded check runs again for the item current at this moment.
        val newMediaItem = cbcForwardingPlayer.currentMediaItem
        coroutineScope.launch {
            mediaItemTransitionMutex.withLock { fireBeforeContentStartIfIsContent(newMediaItem) }
        }
    }

    override fun onVideoSizeChanged(videoSize: VideoSize) {
        super.onVideoSizeChanged(videoSize)
    }

    override fun onVolumeChanged(volume: Float) {
        super.onVolumeChanged(volume)
    }

    @VisibleForTesting
    suspend fun resetPlaybackParameters() {
        withContext(mainDispatcher) {
            forwardingPlayer.playbackParameters = PlaybackParameters.DEFAULT
        }
    }

    suspend fun setPlayListAndPlay(
        startPositionMs: Long,
        mediaItemIndex: Int,
        playWhenReady: Boolean?
    ) {
        val mediaItems = buildMediaItems()
        // An explicit index and position are passed when the index is above 0, the position is
        // above 0 or the position is C.TIME_UNSET. For example, (0, 0) uses the single-argument
        // form, while (2, 0) starts item 2 at 0 ms.
        if (mediaItemIndex > 0 || startPositionMs > 0 || startPositionMs == C.TIME_UNSET) {
            // Start at the given media item index and position
            withContext(mainDispatcher) {
                cbcForwardingPlayer.setMediaItems(mediaItems, mediaItemIndex, startPositionMs)
            }
        } else {
            withContext(mainDispatcher) {
                cbcForwardingPlayer.setMediaItems(mediaItems)
            }
        }
        withContext(mainDispatcher) {
            // A null playWhenReady leaves the player's current value unchanged.
            playWhenReady?.let { cbcForwardingPlayer.playWhenReady = it }
            cbcForwardingPlayer.prepare()
        }
        // AfterPrepared is fired once prepare has been called, not when the player reaches the
        // ready state.
        eventManager.fireEvent(AfterPrepared(cbcForwardingPlayer.playerId))
    }

    @Deprecated("Deprecated in Java")
    override fun onCues(cues: MutableList<Cue>) {
        super.onCues(cues)
    }

    override fun onPositionDiscontinuity(
        oldPosition: Player.PositionInfo,
        newPosition: Player.PositionInfo,
        reason: Int,
    ) {
        // Only seeks that actually change the position produce SeekFinished: a seek from 10000 ms
        // to 10000 ms fires nothing, and other discontinuity reasons are ignored.
        if (reason == Player.DISCONTINUITY_REASON_SEEK && oldPosition.positionMs != newPosition.positionMs) {
            eventManager.fireEvent(
                SeekFinished(
                    oldPosition.positionMs,
                    newPosition.positionMs,
                ),
            )
        }
    }
}
