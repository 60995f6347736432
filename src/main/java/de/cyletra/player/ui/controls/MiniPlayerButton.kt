/*
 * Shows and wires the mini-player button for valid builds and otherwise hides it; a click calls
 * minimizeIfNotAd on the picture-in-picture plugin and hides the controls.
 */
package de.cyletra.player.ui.controls

import android.view.View

internal fun CBCPlayerControls.setupMiniPlayerButton(miniPlayerBtn: View, isValidBuild: Boolean) {
    if (isValidBuild) {
        miniPlayerBtn.visibility = View.VISIBLE
        miniPlayerBtn.setOnClickListener(this::onPipButtonClick)
    } else {
        miniPlayerButton?.visibility = View.GONE
    }

}

private fun CBCPlayerControls.onPipButtonClick(view: View) {
    val pipPlugin = pipController.getPlugin()
    // If the plugin is null, nothing is minimized, but the controls are still hidden.
    pipPlugin?.minimizeIfNotAd()
    hideControls()
}
