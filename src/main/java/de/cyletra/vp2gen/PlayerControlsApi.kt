/*
 * Declares playback, seek and playlist-navigation controls, ad checks and content and buffer
 * queries, merged with the speed and thumbnail provider contracts. All but one function suspend,
 * so callers need a coroutine. The content state can be observed through a StateFlow instead of
 * being polled.
 */
package de.cyletra.vp2gen

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.trackselection.TrackSelector
import de.cyletra.vp2gen.model.meta.PlayerContentState
import de.cyletra.vp2gen.speed.PlayerSpeedProvider
import de.cyletra.vp2gen.webvtt.PlayerThumbnailProvider
import kotlinx.coroutines.flow.StateFlow

interface PlayerControlsApi : PlayerSpeedProvider, PlayerThumbnailProvider {
    suspend fun play()

    suspend fun pause()

    suspend fun stop()

    suspend fun setVolume(volume: Float)

    suspend fun seekTo(positionMs: Long)

    suspend fun seekToOffset(offset: Long)

    suspend fun seekToDefaultPosition()

    suspend fun seekBackward()

    suspend fun seekForward()

    suspend fun previous()

    suspend fun hasPrevious(): Boolean

    suspend fun next()

    suspend fun hasNext(): Boolean

    suspend fun seekToItem(
        playlistIndex: Int,
        positionMs: Long,
    )

    suspend fun setSeekForwardIncrement(incrementMs: Long)

    suspend fun setSeekBackIncrement(incrementMs: Long)

    suspend fun getSeekForwardIncrement(): Long

    suspend fun getSeekBackIncrement(): Long

    /**
     * The deprecation message is empty, so callers get no hint of a replacement.
     */
    @Deprecated(message = "")
    suspend fun restartPlayback()

    suspend fun setRepeatMode(repeatMode: Int)

    suspend fun getRepeatMode(): Int

    suspend fun setPlayWhenReady(playWhenReady: Boolean)

    suspend fun getPlayWhenReady(): Boolean

    suspend fun setShuffleModeEnabled(shuffleEnabled: Boolean)

    suspend fun isShuffleModeEnabled(): Boolean

    // Advertisement specific
    suspend fun isPlayingAd(): Boolean

    /**
     * This is the only function here that does not suspend, so it can be called outside a
     * coroutine.
     */
    fun isPlayingNonLinearAd(): Boolean

    /**
     * The return type is nullable, so callers must handle the case where no track selector is
     * returned.
     */
    suspend fun trackSelector(): TrackSelector?

    // Content specific
    suspend fun isPlaying(): Boolean

    suspend fun isLoading(): Boolean

    suspend fun duration(): Long

    suspend fun currentPosition(): Long

    suspend fun bufferedPosition(): Long

    suspend fun totalBufferedDuration(): Long

    suspend fun bufferedPercentage(): Int

    /**
     * Returns the ExoPlayer Timeline type directly, which ties callers to that library.
     */
    suspend fun currentTimeline(): Timeline

    /**
     * Typed as Any?, so callers must check for null and cast the manifest to the type they expect.
     */
    suspend fun currentManifest(): Any?

    val contentStateFlow: StateFlow<PlayerContentState>
}
