/*
 * Pauses playback when Android broadcasts that audio output is about to become noisy, such as when
 * headphones are unplugged. Each matching broadcast launches a coroutine on the receiver's own
 * scope that reads the player's current state once and pauses only if it is playing or buffering.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent
import android.media.AudioManager

import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch

class AudioStreamBecomingNoisyBroadcastReceiver(
    private val mediaPlayer: MediaPlayer,
    ioDispatcher: CoroutineDispatcher
) : BroadcastReceiver() {
    /**
     * SupervisorJob keeps one failed launch from cancelling the scope for later broadcasts.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)

    override fun onReceive(context: Context?, intent: Intent?) {
        if (intent?.action == AudioManager.ACTION_AUDIO_BECOMING_NOISY) {
            scope.launch {
                val playerState = mediaPlayer.getPlayerState().first()

                if (playerState == MediaPlayerState.PLAYING || playerState == MediaPlayerState.BUFFERING) {
                    mediaPlayer.pause()
                }
            }
        }
    }
}
