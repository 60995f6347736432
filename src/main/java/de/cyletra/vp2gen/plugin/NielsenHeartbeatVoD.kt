package de.cyletra.vp2gen.plugin

import de.cyletra.vp2gen.controller.NielsenController
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer as VideoPlayer
import de.cyletra.vp2gen.model.meta.State

/**
 * Plugin to send Nielsen heartbeat for a VoD content.
 * @param nielsenController Controller wiht the correct implementation for the plugin.
 */
class NielsenHeartbeatVoD (private val nielsenController: NielsenController): AbstractPlugin(){


    /**
     * Counting value how often the execute method has been executed.
     * It is used to send the start Heartbeat with position 0.
     */
    private var executeCounter = 0

    override fun execute(player: VideoPlayer?, cutlistController: CutlistController, state: State) {
        player?.let {
            // With no playerControl nothing is sent and the counter stays at 0, so the start
            // heartbeat is still pending.
            val timestampInSeconds = it.playerControl?.currentPosition
            timestampInSeconds?.let {
                // The first sent heartbeat is always 0. Later ones turn milliseconds into whole
                // seconds, e.g. 65400 becomes 65.
                if(executeCounter == 0){
                    nielsenController.playHeadPosition(0)
                    executeCounter++
                } else nielsenController.playHeadPosition(it.toLong()/1000)
            }
        }
    }
}
