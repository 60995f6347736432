package de.elletec.plus.functionality.player.combined

import de.elletec.plus.functionality.player.cast.CastMediaPlayerImpl
import de.elletec.plus.functionality.player.cast.abstractions.CastConnectionController
import de.elletec.plus.functionality.player.cast.entities.CastPlayableInfo
import de.elletec.plus.functionality.player.cbccommon.entities.isNotStreamable
import de.elletec.plus.functionality.player.cbccommon.entities.isStreamable
import de.elletec.plus.functionality.player.cbcvideo.CbcVideoPlayerActivityLifecycleCallbacks
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerPlayable
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayableProgressRestorer
import de.elletec.plus.functionality.player.mediaplayer.data.MediaPlayerImpl
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine

import javax.inject.Singleton

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.merge
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch
import javax.inject.Inject

@Singleton
class MediaPlayerSelector @Inject constructor(
    private val mediaPlayer: MediaPlayerImpl,
    private val castMediaPlayer: CastMediaPlayerImpl,
    private val castController: CastConnectionController,
    private val ioDispatcher: CoroutineDispatcher,
    private val cbcVideoPlayerActivityLifecycleCallbacks: CbcVideoPlayerActivityLifecycleCallbacks,
    private val progressRestorer: MediaPlayableProgressRestorer,
) : MediaPlayer {
    /**
     * SupervisorJob keeps one failed child from cancelling the scope and the cast-state collector
     * launched in init; all work runs on ioDispatcher.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    /**
     * Not filtered by connection, so state changes from both players always pass through,
     * whichever one is active.
     */
    private val playerStateFlow = merge(
        mediaPlayer.playerState,
        castMediaPlayer.playerState,
    )
    private val progressFlow = merge(
        mediaPlayer.queue,
        castMediaPlayer.queue,
    )
    private val metaDataFlow = merge(
        mediaPlayer.availableIndexes,
        castMediaPlayer.availableIndexes,
    )
    /**
     * The connection check runs for each emitted value, not once at subscription. After the cast
     * connection changes, values from the other player start passing without resubscribing.
     */
    private val filteredPlayableFlow = merge(
        mediaPlayer.currentPlayable.filter { !castController.isConnected() },
        castMediaPlayer.currentPlayable.filter { castController.isConnected() },
    )
    private val playlistFlow = merge(
        mediaPlayer.playlist.filter { !castController.isConnected() },
        castMediaPlayer.playlist.filter { castController.isConnected() },
    )
    private val currentIndexFlow = merge(
        mediaPlayer.currentIndex.filter { !castController.isConnected() },
        castMediaPlayer.currentIndex.filter { castController.isConnected() },
    )
    private val shuffleModeFlow = merge(
        mediaPlayer.shuffleMode.filter { !castController.isConnected() },
        castMediaPlayer.shuffleMode.filter { castController.isConnected() },
    )
    private val loadingStateFlow = merge(
        mediaPlayer.loadingState.filter { !castController.isConnected() },
        castMediaPlayer.loadingState.filter { castController.isConnected() },
    )
    private val bufferedProgressFlow = merge(
        mediaPlayer.bufferedProgress.filter { !castController.isConnected() },
        castMediaPlayer.bufferedProgress.filter { castController.isConnected() },
    )
    private val videoStateFlow = merge(
        mediaPlayer.videoState.filter { !castController.isConnected() },
        castMediaPlayer.videoState.filter { castController.isConnected() },
    )
    private val repeatModeFlow = merge(
        mediaPlayer.repeatMode.filter { !castController.isConnected() },
        castMediaPlayer.repeatMode.filter { castController.isConnected() },
    )
    private val errorFlow = merge(
        mediaPlayer.error.filter { !castController.isConnected() },
        castMediaPlayer.error.filter { castController.isConnected() },
    )
    /**
     * No replay and no buffer. An emission with no current collector of playerEvents is lost, and
     * emit suspends until every collector has received it.
     */
    private val stopEvents = MutableSharedFlow<CastPlayableInfo>()
    private val playerEventsFlow = merge(
        mediaPlayer.playerEvents,
        castMediaPlayer.playerEvents,
        stopEvents,
    )
    /**
     * Lazily starts collecting at the first subscriber. Until then, and until a duration arrives,
     * the value stays null. After that it keeps the last duration.
     */
    private val durationState = merge(
        mediaPlayer.duration.filter { !castController.isConnected() },
        castMediaPlayer.duration.filter { castController.isConnected() },
    )
        .stateIn(
            scope,
            SharingStarted.Lazily,
            null,
        )
    private val metaDataState = queue.stateIn(
        scope,
        SharingStarted.Lazily,
        null,
    )
    /**
     * Reading value does not start sharing. Until something collects this flow, value stays
     * PlayerEngine.NONE.
     */
    private val engineState = mediaPlayer.currentPlayable
        .stateIn(
            scope,
            SharingStarted.Lazily,
            PlayerEngine.NONE,
        )

    /**
     * Evaluated on every call, so each command goes to the player that matches the connection at
     * that moment.
     */
    private val activePlayer: MediaPlayer
        get() = if (isConnected) castMediaPlayer else mediaPlayer

    private val isConnected: Boolean
        get() = castController.isConnected()

    init {
        scope.launch {
            // collectLatest cancels handling of the previous cast state when a new one arrives,
            // including a pending first() or emit.
            castController.observeCastState().collectLatest { castState ->
                // Only cast state 4 is handled, every other state is ignored
                if (castState != 4) {
                    return@collectLatest
                }
                // These are captured before the local stop below, so they describe the playback
                // that was running rather than the stopped player.
                val playerEngine = engineState.value
                val metaData = metaDataState.value
                // Suspends until either player emits a state.
                val state = playerState.first()
                // Only the local player is stopped; the cast player is left untouched.
                stop(stopOnlyLocal = true, videoActivityLifecycleStop = true)
                cbcVideoPlayerActivityLifecycleCallbacks.isFinishable
                cbcVideoPlayerActivityLifecycleCallbacks.getCurrentActivity()
                    ?.finish()
                // With nothing loaded locally there is nothing to hand over, but the local stop
                // and the activity finish above have still run.
                if (metaData == null) {
                    return@collectLatest
                }

                // custom logic for Playback of Cbc VideoStreams
                if (metaData is MediaPlayerMetaData.CbcPlayer) {
                    // A streamable track from any other engine matches neither branch, so no
                    // handover and no stop event happen for it.
                    if (
                        metaData.cbcTrack.streamType.isStreamable() &&
                        playerEngine == PlayerEngine.CBC_VIDEO
                    ) {
                        // A streamable CBC video from the CBC video engine is handed to the active player
                        startLocalCbcVideoStreamOnChromecast(metaData)
                    }
                    if (metaData.cbcTrack.streamType.isNotStreamable()) {
                        handlePlayerState(state)
                    }
                } else {
                    handlePlayerState(state)
                }
            }
        }
    }

    private suspend fun handlePlayerState(state: MediaPlayerState?) {
        // A paused player gets no event. Every other state, including null, reports
        // LOCAL_PLAYBACK_GOT_STOPPED.
        if (state != MediaPlayerState.PAUSED) {
            stopEvents.emit(
                CastPlayableInfo.LOCAL_PLAYBACK_GOT_STOPPED,
            )
        }
    }

    private suspend fun startLocalCbcVideoStreamOnChromecast(media: MediaPlayerMetaData.CbcPlayer) {
        val tracks = listOf(media.cbcTrack)
        // The single-track list means the progress is restored for the track at index 0.
        val playable = MediaPlayerPlayable.CbcVideo(progressRestorer.restoreProgressAt(tracks, 0))
        // Goes through activePlayer, so the stream reaches the cast player only while the
        // connection still holds. It is buffered but not started.
        setPlaybackConfig(
            MediaPlayer.PlaybackConfig(
                playable,
                playWhenReady = false,
                forceBufferOnReady = true,
            ),
        )
    }

    override suspend fun addPlayable(playable: MediaPlayerPlayable, asNext: Boolean) {
        activePlayer.addPlayable(playable, asNext)
    }

    override val currentPlayable: Flow<PlayerEngine>
        get() {
            return filteredPlayableFlow
        }

    override fun goTo(index: Int, offset: Long) {
        activePlayer.goTo(index, offset)
    }

    override fun setPlaybackRange(startPosition: Int, endPosition: Int) {
        activePlayer.setPlaybackRange(startPosition, endPosition)
    }

    override val progress: Flow<Long>
        get() {
            // A new merged flow is built on each access. Neither source is filtered by connection.
            return merge(mediaPlayer.progress, castMediaPlayer.progress)
        }

    override val duration: Flow<Long?>
        get() {
            return (durationState)
        }

    override val playlist: Flow<List<MediaPlayerPlayable>?>
        get() {
            return playlistFlow
        }

    override val shuffleMode: Flow<Boolean>
        get() {
            return shuffleModeFlow
        }

    override val currentIndex: Flow<Int?>
        get() {
            return currentIndexFlow
        }

    override val metaData: Flow<MediaPlayerMetaData?>
        get() {
            // The source is chosen when the property is read. An existing collector keeps that
            // source after the connection changes.
            return if (castController.isConnected()) {
                castMediaPlayer.metaData
            } else {
                mediaPlayer.metaData
            }
        }

    override val playbackSpeed: Flow<Float>
        get() {
            return merge(mediaPlayer.playbackSpeed, castMediaPlayer.playbackSpeed)
        }

    override suspend fun setPlaybackSpeed(playbackSpeed: Float) {
        activePlayer.setPlaybackSpeed(playbackSpeed)
    }

    override fun unbindAudioService() {
        // Always targets the local player, whatever the connection.
        mediaPlayer.unbindAudioService()
    }

    override val error: Flow<ShowError?>
        get() {
            return errorFlow
        }
    override val playerState: Flow<MediaPlayerState?>
        get() {
            return playerStateFlow
        }

    override fun bindAudioService() {
        activePlayer.bindAudioService()
    }

    override fun seekTo(progress: Long) {
        activePlayer.seekTo(progress)
    }

    override fun toggleShuffleMode() {
        activePlayer.toggleShuffleMode()
    }

    override val bufferedProgress: Flow<Long?>
        get() {
            return bufferedProgressFlow
        }
    override val repeatMode: Flow<MediaPlayer.RepeatMode?>
        get() {
            return repeatModeFlow
        }

    override fun reset() {
        activePlayer.reset()
    }

    override val loadingState: Flow<MediaPlayer.LoadingState>
        get() {
            return loadingStateFlow
        }

    override fun next() {
        activePlayer.next()
    }

    override fun release2() {
        activePlayer.release2()
    }

    override fun prepare() {
        // Always prepares the local player, even while casting.
        return mediaPlayer.prepare()
    }

    override fun pause() {
        return activePlayer.pause()
    }

    override fun play() {
        return activePlayer.play()
    }

    override fun previous() {
        return activePlayer.previous()
    }

    override val videoState: Flow<MediaPlayer.VideoState?>
        get() {
            return videoStateFlow
        }

    override fun setPlaybackConfig(config: MediaPlayer.PlaybackConfig) {
        activePlayer.setPlaybackConfig(config)
    }

    override val availableIndexes: Flow<List<Int>>
        get() = metaDataFlow

    override val queue: Flow<MediaPlayerMetaData?>
        get() = progressFlow

    override fun stop(stopOnlyLocal: Boolean, videoActivityLifecycleStop: Boolean) {
        // The local stop receives both flags. The path below calls stop() on the active player
        // without forwarding them.
        if (stopOnlyLocal) {
            mediaPlayer.stop(stopOnlyLocal, videoActivityLifecycleStop)
            return
        }
        activePlayer.stop()
    }

    override fun playAt(index: Int) {
        activePlayer.playAt(index)
    }

    override fun enqueue(playable: MediaPlayerPlayable, asNext: Boolean) {
        activePlayer.enqueue(playable, asNext)
    }

    override fun clearPlaylist() {
        activePlayer.clearPlaylist()
    }

    override val playerEvents: Flow<CastPlayableInfo>
        get() = playerEventsFlow

    override fun stopPlayback() {
        activePlayer.stopPlayback()
    }
}
