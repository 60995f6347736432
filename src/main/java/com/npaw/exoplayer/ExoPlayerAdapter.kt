/*
 * ExoPlayer adapter that reports bitrate from the player's current formats and falls back to an
 * estimate. It also sends playback errors to the shared ExoPlayer error handler.
 */
package com.npaw.exoplayer

import android.content.Context
import com.google.android.exoplayer2.ExoPlayer
import com.google.android.exoplayer2.Format
import com.google.android.exoplayer2.PlaybackException
import com.npaw.analytics.utils.analytics
import com.npaw.analytics.video.player.exoplayer.handleExoPlayerError
import com.npaw.core.util.thread.TaskUtil
import com.npaw.shared.extensions.Log

@Suppress("unused")
open class ExoPlayerAdapter(context: Context?, player: ExoPlayer?) :
    CommonExoPlayerAdapter(context, player) {

    /**
     * The player is read on its application looper through runSyncIn. The video format bitrate is
     * used unless it equals Format.NO_VALUE. If that fails and the content is audio-only, the
     * audio bitrate is used. Otherwise getBitrateEstimate() is returned. For example, NO_VALUE
     * video with audio present gives the estimate.
     */
    override fun getBitrate(): Long {
            val format = TaskUtil.runSyncIn(player?.applicationLooper) {
                player?.videoFormat
            }

            return format?.bitrate?.takeIf { it != Format.NO_VALUE }?.toLong()
                ?: isOnlyAudio().takeIf { it }?.let {
                    TaskUtil.runSyncIn(player?.applicationLooper) {
                        player?.audioFormat?.bitrate?.takeIf { it != Format.NO_VALUE }?.toLong()
                    }
                } ?: getBitrateEstimate()
        }

    override fun onPlayerError(error: PlaybackException) {
        super.onPlayerError(error)

        // The numeric error code and its name are both passed on to the shared handler.
        val playerError = error.errorCode.toString()
        val errorName = error.errorCodeName

        handleExoPlayerError(
            adapter = this,
            error = error,
            playerError = playerError,
            errorName = errorName,
        )

        setSkipStateChangedIdle(true)

        Log.analytics.debug("onPlayerError: $error")
    }
}
