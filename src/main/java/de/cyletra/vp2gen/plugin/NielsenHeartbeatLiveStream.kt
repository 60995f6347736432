package de.cyletra.vp2gen.plugin

import de.cyletra.vp2gen.controller.NielsenController
import de.cyletra.vp2gen.core.CutlistController
import de.cyletra.vp2gen.core.exo2.ExoPlayer as VideoPlayer
import de.cyletra.vp2gen.model.meta.State

/**
 * Plugin to send Nielsen heartbeat for a livestream.
 * @param nielsenController Controller wiht the correct implementation for the plugin.
 */
class NielsenHeartbeatLiveStream(private val nielsenController: NielsenController) : AbstractPlugin() {

    override fun execute(player: VideoPlayer?, cutlistController: CutlistController, state: State) {
        // Live streams report wall-clock time rather than player position, truncated to whole
        // seconds, e.g. 12999 ms becomes 12.
        val nielsenTimestampInSeconds = System.currentTimeMillis() / 1000
        nielsenController.playHeadPosition(nielsenTimestampInSeconds)
    }
}
