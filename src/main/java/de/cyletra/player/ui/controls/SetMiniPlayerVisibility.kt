/*
 * Shows or hides the mini-player button from miniPlayerButtonOf(), and does nothing when that
 * returns null.
 */
package de.cyletra.player.ui.controls

import android.view.View

internal suspend fun CBCPlayerControls.setMiniPlayerVisibility(visible: Boolean) {
    miniPlayerButtonOf()?.visibility =
        if (visible) View.VISIBLE
        else View.GONE
}
