/*
 * Defines the key for the controls API, whose preview value is an inert object: its queries return
 * fixed defaults and its commands do nothing, so preview code can read player state without a
 * player.
 */
package de.cyletra.player.ui.di.keys

import com.google.android.exoplayer2.Timeline
import com.google.android.exoplayer2.trackselection.TrackSelector
import de.cyletra.player.ui.state.di.PlayerDependencyKey
import de.cyletra.vp2gen.PlayerControlsApi
import de.cyletra.vp2gen.model.meta.PlayerContentState
import de.cyletra.vp2gen.webvtt.PlayerThumbnail
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/**
 * Key for providing the [PlayerControlsApi]. Must be provided at runtime.
 */
internal object PlayerControlsApiKey : PlayerDependencyKey<PlayerControlsApi> {
    override val liveValue: PlayerControlsApi get() = TODO("Not yet implemented")

    // Static stand-in used for previews.
    override val previewValue: PlayerControlsApi
        get() = object : PlayerControlsApi {
            // Each read of previewValue builds a new object, so these flows are not shared between
            // readers. Nothing writes to them, so speed stays null and the content state stays at
            // its default.
            override val speedFlow: StateFlow<Float?> = MutableStateFlow(null)

            // This flow completes without emitting, while fetchThumbnails returns an empty list,
            // so collectors get no value but direct callers get an empty list.
            override val thumbnailFlow: Flow<List<PlayerThumbnail>?> = emptyFlow()

            override val contentStateFlow: StateFlow<PlayerContentState> =
                MutableStateFlow(PlayerContentState())

            // All buffer, position and duration queries report zero, so a caller that divides
            // position by duration must handle a zero duration.
            override suspend fun bufferedPercentage(): Int = 0

            override suspend fun bufferedPosition(): Long = 0L

            override suspend fun currentPosition(): Long = 0L

            // Timeline.EMPTY has no windows, which matches hasNext and hasPrevious both returning
            // false.
            override suspend fun currentTimeline(): Timeline = Timeline.EMPTY

            override suspend fun duration(): Long = 0L

            override suspend fun fetchThumbnails(): List<PlayerThumbnail>? = emptyList()

            // playWhenReady is true while isPlaying is false, like a player that is ready to start
            // but is not playing.
            override suspend fun getPlayWhenReady(): Boolean = true

            // 0 is ExoPlayer's Player.REPEAT_MODE_OFF.
            override suspend fun getRepeatMode(): Int = 0

            override suspend fun getSeekBackIncrement(): Long = 0L

            override suspend fun getSeekForwardIncrement(): Long = 0L

            // A direct call reports normal speed 1.0f, while speedFlow holds null.
            override suspend fun getSpeed(): Float = 1.0f

            override suspend fun hasNext(): Boolean = false

            override suspend fun hasPrevious(): Boolean = false

            override suspend fun isLoading(): Boolean = false

            override suspend fun isPlaying(): Boolean = false

            override suspend fun isPlayingAd(): Boolean = false

            override suspend fun isShuffleModeEnabled(): Boolean = false

            // Every command from here down has an empty body, so it returns without changing any
            // reported state.
            override suspend fun next() {}

            override suspend fun pause() {}

            override suspend fun play() {}

            override suspend fun previous() {}

            override suspend fun restartPlayback() {}

            override suspend fun seekBackward() {}

            override suspend fun seekForward() {}

            override suspend fun seekTo(positionMs: Long) {}

            override suspend fun seekToDefaultPosition() {}

            override suspend fun seekToItem(playlistIndex: Int, positionMs: Long) {}

            override suspend fun seekToOffset(offset: Long) {}

            override suspend fun setPlayWhenReady(playWhenReady: Boolean) {}

            override suspend fun setRepeatMode(repeatMode: Int) {}

            override suspend fun setSeekBackIncrement(incrementMs: Long) {}

            override suspend fun setSeekForwardIncrement(incrementMs: Long) {}

            override suspend fun setShuffleModeEnabled(shuffleEnabled: Boolean) {}

            override suspend fun setSpeed(speed: Float) {}

            override suspend fun setVolume(volume: Float) {}

            override suspend fun stop() {}

            override suspend fun totalBufferedDuration(): Long = 0L

            // No manifest or track selector is available, so callers must accept null.
            override suspend fun currentManifest(): Any? = null

            // This is the only member that does not suspend, so it can be called outside a
            // coroutine.
            override fun isPlayingNonLinearAd(): Boolean = false

            override suspend fun trackSelector(): TrackSelector? = null
        }
}
