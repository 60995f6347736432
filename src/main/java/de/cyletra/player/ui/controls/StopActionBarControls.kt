/*
 * Suspending extension that stops the controls through PlayerApi.controls.
 */
package de.cyletra.player.ui.controls

import de.cyletra.vp2gen.PlayerApi

internal suspend fun CBCPlayerControls.stopActionBarControls() {
    PlayerApi.controls.stop()
}
