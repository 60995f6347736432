/*
 * Stops the controls through PlayerApi.controls.stop, the same call as stopActionBarControls.
 */
package de.cyletra.player.ui.controls

import de.cyletra.vp2gen.PlayerApi

internal suspend fun CBCPlayerControls.stopLiveControls() {
    PlayerApi.controls.stop()
}
