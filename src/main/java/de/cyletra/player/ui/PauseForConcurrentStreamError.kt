/*
 * Pauses playback through the player API, letting any exception reach the caller.
 */
package de.cyletra.player.ui

import de.cyletra.vp2gen.PlayerApi

suspend fun pauseForConcurrentStreamError() {
    PlayerApi.controls.pause()
}
