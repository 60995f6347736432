/*
 * Adapts a forwarding player to the VideoPlayerControl interface, running each player call on the
 * main dispatcher and blocking the caller until it finishes. Positions and durations are narrowed
 * to Int. Mute and unmute work as a pair through the saved volume.
 */
package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import de.cyletra.vp2gen.core.VideoPlayerControl
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.runBlocking

class CBCPlayerControlProxy(
    private val exoPlayer: CBCForwardingPlayer,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main.immediate,
) : VideoPlayerControl {

    /**
     * Volume saved by mute and restored by unmute; null when no volume is waiting to be restored.
     */
    private var lastVolume: Float? = null

    override fun getAudioSessionId(): Int = exoPlayer.getAudioSessionId()

    override fun pause() = runBlocking(mainDispatcher) { exoPlayer.playWhenReady = false }

    /**
     * An unknown duration (C.TIME_UNSET) is reported as 0 instead of being narrowed to Int.
     */
    override fun getDuration(): Int =
        runBlocking(mainDispatcher) { exoPlayer.duration.let { if (it == C.TIME_UNSET) 0 else it.toInt() } }

    override fun seekTo(pos: Int) = runBlocking(mainDispatcher) { exoPlayer.seekTo(pos.toLong()) }

    override fun start() = runBlocking(mainDispatcher) { exoPlayer.playWhenReady = true }

    override fun canPause(): Boolean = true

    override fun canSeekBackward(): Boolean = false

    override fun canSeekForward(): Boolean = false

    override fun getCurrentPosition(): Int = runBlocking(mainDispatcher) { exoPlayer.currentPosition.toInt() }

    override fun getBufferPercentage(): Int = runBlocking(mainDispatcher) { exoPlayer.bufferedPercentage }

    /**
     * Buffering counts as not playing, even when playWhenReady is true.
     */
    override fun isPlaying(): Boolean = runBlocking(mainDispatcher) {
        exoPlayer.playbackState == Player.STATE_READY && exoPlayer.playWhenReady
    }

    fun mute() = runBlocking(mainDispatcher) {
        // A second mute without unmute keeps the volume saved by the first one.
        if (lastVolume == null) lastVolume = exoPlayer.volume
        exoPlayer.volume = 0f
    }

    /**
     * Returns null and leaves the volume unchanged if nothing was saved. Clearing the saved value
     * lets the next mute save the current volume again.
     */
    fun unmute(): Unit? = runBlocking(mainDispatcher) {
        lastVolume?.let {
            exoPlayer.volume = it
            lastVolume = null
        }
    }
}
