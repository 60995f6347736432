/*
 * Ends an overlay's hide animation by removing the overlay from the captured parent and setting
 * its inner view GONE; the other callbacks do nothing.
 */
package de.cyletra.player.ui.controls

import android.animation.Animator
import android.view.ViewGroup

internal class HideAnimationListener(private val group: ViewGroup?, private val view: OverlayView) :
    Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
        // group is the parent captured when hiding began; if it was null, only the visibility
        // change happens.
        group?.removeView(view)
        view.overlayViewView.visibility = OverlayView.GONE
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
