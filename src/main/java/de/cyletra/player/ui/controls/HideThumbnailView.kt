/*
 * Hides the controls' thumbnail view, if there is one, by setting it GONE.
 */
package de.cyletra.player.ui.controls

import android.view.View

internal suspend fun CBCPlayerControls.hideThumbnailView() {
    thumbnailView?.visibility = View.GONE
}
