package de.seltato.everest.activity

import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer as VideoPlayer
import de.cyletra.vp2gen.model.ContentVideo
import de.cyletra.vp2gen.model.meta.State
import de.cyletra.vp2gen.plugin.AbstractPlugin
import de.seltato.everest.video.VideoSession
import timber.log.Timber

/**
 * Player plugin that copies the current playback position into VideoSession.playbackPosition, but
 * only while the playing sequence holds a ContentVideo.
 */
internal class StatePositionPlugin : AbstractPlugin() {
    override fun execute(player: VideoPlayer?, cutlistController: CutlistController, state: State) {
        try {
            if (player != null) {
                val playerState = player.state.playerState
                val currentPosition = playerState.currentPosition

                // A null sequence fails this check, so the position is left unchanged.
                if (playerState.videoSequence?.video is ContentVideo) {
                    VideoSession.playbackPosition = currentPosition
                }
            }
        } catch (e: Exception) {
            Timber.e("execute: $e")
        }
    }
}
