/*
 * An animator listener with empty callbacks, used when showing an overlay; setting it still
 * replaces the hide listener left on the same animator.
 */
package de.cyletra.player.ui.controls

import android.animation.Animator

internal class ShowAnimationListener : Animator.AnimatorListener {

    override fun onAnimationStart(animation: Animator) {
    }

    override fun onAnimationEnd(animation: Animator) {
    }

    override fun onAnimationCancel(animation: Animator) {
    }

    override fun onAnimationRepeat(animation: Animator) {
    }
}
