/*
 * Stops playback through the global PlayerApi controls and holds no state of its own.
 */
package de.cyletra.player.ui

import de.cyletra.vp2gen.PlayerApi

internal class StopPlayerBlock {
    suspend fun run() {
        PlayerApi.controls.stop()
    }
}
