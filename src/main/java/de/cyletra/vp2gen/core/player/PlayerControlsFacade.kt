/*
 * Exposes player controls as suspend calls that forward to the current forwarding player or to the
 * speed, thumbnail, content-state and video-config providers, most of them hopping to
 * mainDispatcher before touching the player. Calls that need a player go through getPlayer, which
 * throws NoPlayerException when the provider holds none, while isPlaying, isPlayingAd and
 * isPlayingNonLinearAd only read an existing player and otherwise answer false. Providers come
 * lazily from Koin, and frame-rate calls are delegated to the constructor's fpsProvider.
 * seekToItem first maps its arguments on ioDispatcher and then seeks on mainDispatcher.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.Timeline
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.config.PlayerVideoConfigProvider
import de.cyletra.vp2gen.di.PlayerCoreContextAwareKoinComponent
import de.cyletra.vp2gen.exception.NoPlayerException
import de.cyletra.vp2gen.model.meta.PlayerContentState
import de.cyletra.vp2gen.speed.PlayerSpeedProvider
import de.cyletra.vp2gen.util.seekToOffset
import de.cyletra.vp2gen.webvtt.PlayerThumbnail
import de.cyletra.vp2gen.webvtt.PlayerThumbnailProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.withContext
import org.koin.core.component.inject

/**
 * @suppress The PlayerControlsFacade fulfills the design of the Facade Pattern.
 *
 * It hides the complexity of underlying providers and delivers an easy
 * accessible interface.
 */
class PlayerControlsFacade(
    private val fpsProvider: PlayerFPSProvider,
    private val contentStateProvider: PlayerContentStateProvider,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : PlayerControlsApi, PlayerCoreContextAwareKoinComponent, PlayerFPSProvider by fpsProvider {

    /**
     * Koin's inject is lazy, so these four providers are resolved on first access rather than at
     * construction.
     */
    private val playerProvider: PlayerProvider by inject()
    private val videoConfigProvider: PlayerVideoConfigProvider by inject()
    private val speedProvider: PlayerSpeedProvider by inject()
    private val thumbnailProvider: PlayerThumbnailProvider by inject()

    /**
     * The hasPlayer check comes first so provideExoPlayer is only reached when a player exists;
     * the unchecked cast throws ClassCastException if the provided player is not a
     * CBCForwardingPlayer.
     */
    internal suspend fun getPlayer(): CBCForwardingPlayer {
        if (playerProvider.hasPlayer()) {
            return playerProvider.provideExoPlayer(true) as CBCForwardingPlayer
        } else {
            throw NoPlayerException()
        }
    }

    /**
     * Returns CBCForwardingPlayer only on demand, never is happening lazy initialization
     */
    private fun getPlayerIfAlreadyCreated(): CBCForwardingPlayer? =
        playerProvider.playerOrNull as? CBCForwardingPlayer

    /**
     * Each player read below switches to mainDispatcher, resolves the player inside that context
     * and propagates NoPlayerException to the caller.
     */
    override suspend fun bufferedPercentage() = withContext(mainDispatcher) {
        getPlayer().bufferedPercentage
    }

    override suspend fun bufferedPosition() = withContext(mainDispatcher) {
        getPlayer().bufferedPosition
    }

    override suspend fun currentManifest() = withContext(mainDispatcher) {
        getPlayer().currentManifest
    }

    override suspend fun currentPosition() = withContext(mainDispatcher) {
        getPlayer().currentPosition
    }

    override suspend fun currentTimeline(): Timeline = withContext(mainDispatcher) {
        getPlayer().currentTimeline
    }

    override suspend fun duration() = withContext(mainDispatcher) {
        getPlayer().duration
    }

    /**
     * No dispatcher switch here, so fetching runs in the caller's context.
     */
    override suspend fun fetchThumbnails() = thumbnailProvider.fetchThumbnails()

    /**
     * Forwarded without a player lookup, so collecting it works even before a player exists.
     */
    override val contentStateFlow: StateFlow<PlayerContentState>
        get() = contentStateProvider.contentStateFlow

    override suspend fun getPlayWhenReady() = withContext(mainDispatcher) {
        getPlayer().playWhenReady
    }

    override suspend fun getRepeatMode() = withContext(mainDispatcher) {
        getPlayer().repeatMode
    }

    override suspend fun getSeekBackIncrement() = withContext(mainDispatcher) {
        getPlayer().seekBackIncrement
    }

    override suspend fun getSeekForwardIncrement() = withContext(mainDispatcher) {
        getPlayer().seekForwardIncrement
    }

    /**
     * Speed is read from speedProvider rather than from getPlayer, so this method itself raises no
     * NoPlayerException.
     */
    override suspend fun getSpeed() = withContext(mainDispatcher) {
        speedProvider.getSpeed()
    }

    /**
     * Forwarded directly from speedProvider; the value is nullable.
     */
    override val speedFlow: StateFlow<Float?>
        get() = speedProvider.speedFlow

    override val thumbnailFlow: Flow<List<PlayerThumbnail>?>
        get() = thumbnailProvider.thumbnailFlow

    override suspend fun hasNext() = withContext(mainDispatcher) {
        getPlayer().hasNext()
    }

    override suspend fun hasPrevious() = withContext(mainDispatcher) {
        getPlayer().hasPrevious()
    }

    override suspend fun isLoading() = withContext(mainDispatcher) {
        getPlayer().isLoading
    }

    /**
     * getPlayerIfAlreadyCreated never creates a player and never throws, so with no player this
     * answers false instead of raising NoPlayerException.
     */
    override suspend fun isPlaying() = withContext(mainDispatcher) {
        getPlayerIfAlreadyCreated()?.isPlaying ?: false
    }

    override suspend fun isPlayingAd() = withContext(mainDispatcher) {
        getPlayerIfAlreadyCreated()?.isPlayingAd ?: false
    }

    /**
     * Not a suspend function and not switched to mainDispatcher, so it reads the player on
     * whatever thread calls it.
     */
    override fun isPlayingNonLinearAd(): Boolean = getPlayerIfAlreadyCreated()?.isPlayingNonLinearAd() ?: false

    override suspend fun isShuffleModeEnabled() = withContext(mainDispatcher) {
        getPlayer().shuffleModeEnabled
    }

    /**
     * Control commands below return Unit; each resolves the player on mainDispatcher and fails
     * with NoPlayerException when none exists.
     */
    override suspend fun next() {
        withContext(mainDispatcher) {
            getPlayer().next()
        }
    }

    override suspend fun pause() {
        withContext(mainDispatcher) {
            getPlayer().pause()
        }
    }

    override suspend fun play() {
        withContext(mainDispatcher) {
            getPlayer().play()
        }
    }

    override suspend fun previous() {
        withContext(mainDispatcher) {
            getPlayer().previous()
        }
    }

    @Deprecated("The method is wrongly named and will be removed in the next version")
    override suspend fun restartPlayback() {
        // Only the player lookup happens on mainDispatcher; restartPlayback below then runs in the
        // caller's context after withContext has returned.
        val safePlayer = withContext(mainDispatcher) {
            getPlayer()
        }
        safePlayer.restartPlayback()
    }

    override suspend fun seekBackward() {
        withContext(mainDispatcher) {
            getPlayer().seekBack()
        }
    }

    override suspend fun seekForward() {
        withContext(mainDispatcher) {
            getPlayer().seekForward()
        }
    }

    override suspend fun seekTo(positionMs: Long) {
        withContext(mainDispatcher) {
            getPlayer().seekTo(positionMs)
        }
    }

    override suspend fun seekToDefaultPosition() {
        withContext(mainDispatcher) {
            getPlayer().seekToDefaultPosition()
        }
    }

    override suspend fun seekToItem(playlistIndex: Int, positionMs: Long) {
        // The config lookups run on ioDispatcher; the nested withContext moves back to
        // mainDispatcher just for the seek. For example, playlistIndex 2 and positionMs 5000
        // become whatever media item index and position videoConfigProvider maps them to, and
        // those two values are passed to seekTo.
        withContext(ioDispatcher) {
            val mediaItemIndex = videoConfigProvider.getMediaItemIndex(playlistIndex)
            val seekPosition = videoConfigProvider.getSeekPosition(playlistIndex, positionMs)
            withContext(mainDispatcher) {
                getPlayer().seekTo(mediaItemIndex, seekPosition)
            }
        }
    }

    /**
     * seekToOffset here is the imported util extension on the player, taking a relative offset
     * rather than an absolute position.
     */
    override suspend fun seekToOffset(offset: Long) {
        withContext(mainDispatcher) {
            getPlayer().seekToOffset(offset)
        }
    }

    override suspend fun setPlayWhenReady(playWhenReady: Boolean) {
        withContext(mainDispatcher) {
            getPlayer().playWhenReady = playWhenReady
        }
    }

    /**
     * The Int is passed to the player unchanged, with no range check in this class.
     */
    override suspend fun setRepeatMode(repeatMode: Int) {
        withContext(mainDispatcher) {
            getPlayer().repeatMode = repeatMode
        }
    }

    /**
     * The increment values go to the player unchanged, with no range check in this class.
     */
    override suspend fun setSeekBackIncrement(incrementMs: Long) {
        withContext(mainDispatcher) {
            getPlayer().setSeekBackIncrement(incrementMs)
        }
    }

    override suspend fun setSeekForwardIncrement(incrementMs: Long) {
        withContext(mainDispatcher) {
            getPlayer().setSeekForwardIncrement(incrementMs)
        }
    }

    override suspend fun setShuffleModeEnabled(shuffleEnabled: Boolean) {
        withContext(mainDispatcher) {
            getPlayer().shuffleModeEnabled = shuffleEnabled
        }
    }

    /**
     * Like getSpeed, this goes through speedProvider on mainDispatcher instead of setting it on
     * the player directly.
     */
    override suspend fun setSpeed(speed: Float) {
        withContext(mainDispatcher) {
            speedProvider.setSpeed(speed)
        }
    }

    /**
     * The volume Float is assigned to the player unchanged, with no clamping in this class.
     */
    override suspend fun setVolume(volume: Float) {
        withContext(mainDispatcher) {
            getPlayer().volume = volume
        }
    }

    override suspend fun stop() {
        withContext(mainDispatcher) {
            getPlayer().stop()
        }
    }

    override suspend fun totalBufferedDuration() = withContext(mainDispatcher) {
        getPlayer().totalBufferedDuration
    }

    /**
     * getTrackSelector is called on the player on mainDispatcher, and its result is returned
     * as-is.
     */
    override suspend fun trackSelector() = withContext(mainDispatcher) {
        getPlayer().getTrackSelector()
    }
}
