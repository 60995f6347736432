/*
 * Audio-only player built on CBCPlayerBase that routes playback through a CBCForwardingPlayer and
 * leaves most ExoPlayer listener callbacks as no-ops. The only callback that acts is the media
 * item transition, which passes the new item's mediaId to the video config provider as the current
 * playing index. initialize runs the base setup on the IO dispatcher, then on the main dispatcher
 * registers this object as a listener, attaches NPAW analytics and starts the playlist at the
 * configured start time. restartPlayback rebuilds the media items and reloads them at the current
 * item and position, and onRelease unregisters from the clock, cancels jobs and resets the speed
 * controller.
 */
package de.cyletra.vp2gen.audio

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.DeviceInfo
import com.google.android.exoplayer2.MediaItem
import com.google.android.exoplayer2.MediaMetadata
import com.google.android.exoplayer2.PlaybackException
import com.google.android.exoplayer2.PlaybackParameters
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.audio.AudioAttributes
import com.google.android.exoplayer2.metadata.Metadata
import com.google.android.exoplayer2.text.Cue
import com.google.android.exoplayer2.text.CueGroup
import com.google.android.exoplayer2.trackselection.TrackSelectionParameters
import com.google.android.exoplayer2.video.VideoSize
import com.google.gson.Gson
import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.config.PlayerTimeProvider
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.core.player.CBCForwardingPlayer
import de.cyletra.vp2gen.core.player.CBCPlayerBase
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.core.player.PlayerStateHandler
import de.cyletra.vp2gen.core.player.error.CbcClock
import de.cyletra.vp2gen.core.player.error.PlayerBaseErrorHandler
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import de.cyletra.vp2gen.interfaces.PlayerCoreErrorListener
import de.cyletra.vp2gen.npaw.PlayerNpawAnalyticsController
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import org.koin.core.component.inject
import timber.log.Timber

/**
 * Unless they are passed in, the state handler is built around the same forwarding player, scope
 * and immediate main dispatcher, and the error handler shares that player, its providers and the
 * same dispatcher.
 */
internal class CBCAudioPlayer(
    cbcForwardingPlayer: CBCForwardingPlayer,
    playerConfigProvider: PlayerConfigProvider,
    private val videoConfigProvider: PlayerVideoConfigProvider,
    playerErrorListener: PlayerCoreErrorListener,
    errorReportingProvider: PlayerErrorReportingProvider,
    playerPreferences: PlayerPreferences,
    coroutineScope: CoroutineScope,
    gson: Gson,
    timeProvider: PlayerTimeProvider,
    immediateMainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
    stateHandler: PlayerStateHandler =
        PlayerStateHandler(
            forwardingPlayer = cbcForwardingPlayer,
            coroutineScope = coroutineScope,
            mainDispatcher = immediateMainDispatcher,
        ),
    ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : CBCPlayerBase(
    cbcForwardingPlayer,
    coroutineScope,
    stateHandler,
    immediateMainDispatcher,
    ioDispatcher,
    PlayerBaseErrorHandler(
        errorReportingProvider = errorReportingProvider,
        gson = gson,
        playerConfigProvider = playerConfigProvider,
        videoConfigProvider = videoConfigProvider,
        preferences = playerPreferences,
        playerErrorListener = playerErrorListener,
        cbcForwardingPlayer = cbcForwardingPlayer,
        timeProvider = timeProvider,
        mainDispatcher = immediateMainDispatcher,
    ),
    playerConfigProvider = playerConfigProvider,
), AudioPlayer, PlayerCoreContextAwareKoinComponent {

    /**
     * Koin's inject() resolves the controller lazily, on first access, which here happens inside
     * initialize.
     */
    private val npawAnalyticsController: PlayerNpawAnalyticsController by inject()

    override fun onEvents(player: Player, events: Player.Events) = Unit

    override suspend fun handleMediaItemTransition(
        mediaItem: MediaItem?,
        reason: Int,
        currentMediaItemIndex: Int,
    ): Boolean {
        // A null item or null mediaId leaves the current index unchanged; the method returns true
        // whatever the transition reason.
        mediaItem?.mediaId?.let { videoConfigProvider.setCurrentPlayingIndex(it) }
        return true
    }

    override fun onIsLoadingChanged(isLoading: Boolean) = Unit

    override fun onAudioAttributesChanged(audioAttributes: AudioAttributes) = Unit

    override fun onAudioSessionIdChanged(audioSessionId: Int) = Unit

    override fun onAvailableCommandsChanged(availableCommands: Player.Commands) = Unit

    override fun onCues(cueGroup: CueGroup) = Unit

    override fun onCues(cues: MutableList<Cue>) = Unit

    override fun onDeviceInfoChanged(deviceInfo: DeviceInfo) = Unit

    override fun onDeviceVolumeChanged(volume: Int, muted: Boolean) = Unit

    override fun onLoadingChanged(isLoading: Boolean) = Unit

    override fun onMaxSeekToPreviousPositionChanged(maxSeekToPreviousPositionMs: Long) = Unit

    override fun onMediaMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    override fun onMetadata(metadata: Metadata) = Unit

    override fun onPlaybackParametersChanged(playbackParameters: PlaybackParameters) = Unit

    override fun onPlaybackStateChanged(playbackState: @Player.State Int) = Unit

    override fun onPlaybackSuppressionReasonChanged(playbackSuppressionReason: Int) = Unit

    override fun onPlayerErrorChanged(error: PlaybackException?) = Unit

    override fun onPlayerStateChanged(playWhenReady: Boolean, playbackState: @Player.State Int) = Unit

    override fun onPlaylistMetadataChanged(mediaMetadata: MediaMetadata) = Unit

    override fun onPositionDiscontinuity(reason: Int) = Unit

    override fun onRenderedFirstFrame() = Unit

    override fun onRepeatModeChanged(repeatMode: @Player.RepeatMode Int) = Unit

    override fun onSeekBackIncrementChanged(seekBackIncrementMs: Long) = Unit

    override fun onSeekForwardIncrementChanged(seekForwardIncrementMs: Long) = Unit

    override fun onShuffleModeEnabledChanged(shuffleModeEnabled: Boolean) = Unit

    override fun onSkipSilenceEnabledChanged(skipSilenceEnabled: Boolean) = Unit

    override fun onSurfaceSizeChanged(width: Int, height: Int) = Unit

    override fun onTimelineChanged(timeline: Timeline, reason: Int) = Unit

    override fun onTrackSelectionParametersChanged(parameters: TrackSelectionParameters) = Unit

    override fun onVideoSizeChanged(videoSize: VideoSize) = Unit

    override fun onVolumeChanged(volume: Float) = Unit

    override suspend fun initialize(hasContentStartEventFiredOverride: Boolean?): Unit =
        withContext(ioDispatcher) {
            // The base initialization runs first, on the IO dispatcher, before any listener or
            // playlist is set up here.
            super.initialize(hasContentStartEventFiredOverride)
            Timber.d("CBCAudioPlayer::initialize")
            // Start time is given in seconds, the player expects milliseconds
            val startPosition =
                (videoConfigProvider.getVideoConfig()?.timestamps?.startAtTime ?: 0L).times(1000L)
            // Registering the listener, attaching analytics and setting the playlist all happen in
            // one block on the main dispatcher, in that order.
            withContext(mainDispatcher) {
                cbcForwardingPlayer.addListener(this@CBCAudioPlayer)
                val index = videoConfigProvider.getCurrentMediaItemIndex()
                // Analytics are attached with the same index later passed to setPlayListAndPlay,
                // in online mode.
                attachNpawAnalytics(
                    mediaItemIndex = index,
                    useOfflineMode = false,
                    npawAnalyticsController = npawAnalyticsController,
                )
                setPlayListAndPlay(startPositionMs = startPosition, mediaItemIndex = index, playWhenReady = null)
            }
        }

    override suspend fun restartPlayback() =
        withContext(ioDispatcher) {
            Timber.d("CBCAudioPlayer::restartPlayback")
            val positionMs =
                if (videoConfigProvider.getVideoConfig()?.isLivestream() == true) {
                    // C.TIME_UNSET makes ExoPlayer start at the item's default position, so a
                    // livestream restarts at its default point rather than at the old offset.
                    C.TIME_UNSET
                } else {
                    withContext(mainDispatcher) {
                        cbcForwardingPlayer.currentPosition
                    }
                }
            val mediaItemIndex =
                withContext(mainDispatcher) {
                    // Index and position are read on the main dispatcher before the items are
                    // rebuilt, so the restart resumes the same item.
                    cbcForwardingPlayer.currentMediaItemIndex
                }
            // Media items are built on the IO dispatcher, between the two main-thread hops.
            val mediaItems = buildMediaItems()
            withContext(mainDispatcher) {
                // setMediaItems replaces the whole playlist; prepare and playWhenReady = true then
                // reload it and resume playback without further calls.
                cbcForwardingPlayer.setMediaItems(mediaItems, mediaItemIndex, positionMs)
                cbcForwardingPlayer.prepare()
                cbcForwardingPlayer.playWhenReady = true
            }
        }

    // Sets the ExoPlayer wake mode to WAKE_MODE_NETWORK on the main dispatcher
    internal suspend fun setWakeMode() {
        Timber.d("CBCAudioPlayer::setWakeMode.")
        withContext(mainDispatcher) {
            // WAKE_MODE_NETWORK has ExoPlayer hold both a wake lock and a Wi-Fi lock while
            // playing, so streaming can continue with the screen off.
            cbcForwardingPlayer.exoPlayer.setWakeMode(C.WAKE_MODE_NETWORK)
        }
        Timber.d("CBCAudioPlayer::setWakeMode complete.")
    }

    fun onRelease() {
        (cbcForwardingPlayer.getClock() as CbcClock).unRegisterExceptionHandler(this)
        cancelJobs()
        // speedController comes from the base class; resetting it comes after jobs are cancelled.
        speedController.reset()
    }
}
