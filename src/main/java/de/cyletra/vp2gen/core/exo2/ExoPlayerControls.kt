/*
 * Answers VideoPlayerControl calls from one SimpleExoPlayer. start and pause only flip
 * playWhenReady. Long millisecond values are narrowed to Int, and an unset duration reads as 0.
 * isPlaying needs both STATE_READY and playWhenReady, so a buffering or paused player reads as not
 * playing. Seeking in either direction follows the current item's seekability.
 */
package de.cyletra.vp2gen.core.exo2

import com.google.android.exoplayer2.C
import com.google.android.exoplayer2.Player
import com.google.android.exoplayer2.SimpleExoPlayer
import de.cyletra.vp2gen.core.VideoPlayerControl

/**
 * The older layer's playback control over one ExoPlayer instance (positions in milliseconds).
 */
class ExoPlayerControls(private val player: SimpleExoPlayer) : VideoPlayerControl {

    override fun start() {
        player.playWhenReady = true
    }

    override fun pause() {
        player.playWhenReady = false
    }

    override fun getDuration(): Int = player.duration.let { if (it == C.TIME_UNSET) 0 else it.toInt() }

    override fun getCurrentPosition(): Int = player.currentPosition.toInt()

    override fun seekTo(pos: Int) {
        player.seekTo(pos.toLong())
    }

    override fun isPlaying(): Boolean = player.playbackState == Player.STATE_READY && player.playWhenReady

    override fun getBufferPercentage(): Int = player.bufferedPercentage

    override fun canPause(): Boolean = true

    override fun canSeekBackward(): Boolean = player.isCurrentMediaItemSeekable

    override fun canSeekForward(): Boolean = player.isCurrentMediaItemSeekable

    override fun getAudioSessionId(): Int = player.audioSessionId
}
