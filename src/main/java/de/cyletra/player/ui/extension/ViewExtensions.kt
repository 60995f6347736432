/*
 * Small View helpers for the player UI: moving a child into a new parent so that it fills it,
 * fading views in and out with 200 ms alpha animations, and walking a view's context chain to find
 * its Activity. The two fade functions keep visibility and alpha in a final state from their
 * listeners, so that repeated or back-to-back calls stay consistent.
 */
package de.cyletra.player.ui.extension

import android.app.Activity
import android.content.ContextWrapper
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateInterpolator
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

/**
 * The receiver is not used; only parent and child matter. The child is detached first because a
 * View can have only one parent, and addView fails if the child is still attached elsewhere.
 */
fun View.reparentView(parent: ViewGroup, child: View) {
    // Remove the view from the parent
    (child.parent as? ViewGroup)?.removeView(child)
    // Add it back in
    parent.addView(child)
    // Re-create the layout params
    (child as? ConstraintLayout)?.layoutParams = ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    // The constraints are applied after addView because ConstraintSet works on the parent's
    // current children. They depend on the child having an id.
    if (parent is ConstraintLayout) {
        val mConstraintSet = ConstraintSet()
        mConstraintSet.clone(parent)
        mConstraintSet.connect(child.id, ConstraintSet.TOP, ConstraintSet.PARENT_ID, ConstraintSet.TOP, 0)
        mConstraintSet.connect(child.id, ConstraintSet.BOTTOM, ConstraintSet.PARENT_ID, ConstraintSet.BOTTOM, 0)
        mConstraintSet.connect(child.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START, 0)
        mConstraintSet.connect(child.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END, 0)
        // A size of 0 means match constraint, so together with the four edges pinned at zero
        // margin, the child stretches to fill the parent.
        mConstraintSet.constrainWidth(child.id, 0)
        mConstraintSet.constrainHeight(child.id, 0)
        mConstraintSet.applyTo(parent)
    }
}

/**
 * Skips the call when the view is already fully visible and idle, so repeated calls do not restart
 * the fade and cause a flicker.
 */
fun View.fadeIn() {
    // The view is already fully shown with no animation running, so the animation is not restarted.
    if (this.visibility == View.VISIBLE && this.alpha == 1f && this.animation == null) return
    // Cancels any running fade-out first, so its animation does not keep running under the new
    // one.
    this.clearAnimation()
    val animFadeIn = AlphaAnimation(0f, 1f)
    animFadeIn.interpolator = DecelerateInterpolator()
    animFadeIn.duration = 200
    animFadeIn.setAnimationListener(object : Animation.AnimationListener {
        // The view's own alpha is set to 1 and the view is made visible at the start, because
        // AlphaAnimation only changes how the view is drawn. A view left at alpha 0 by fadeOut
        // would otherwise stay invisible.
        override fun onAnimationStart(animation: Animation) {
            this@fadeIn.visibility = View.VISIBLE
            this@fadeIn.alpha = 1f
        }

        override fun onAnimationEnd(animation: Animation) {
            this@fadeIn.visibility = View.VISIBLE
            this@fadeIn.alpha = 1f
        }

        override fun onAnimationRepeat(animation: Animation) {}
    })
    this.startAnimation(animFadeIn)
}

fun View.fadeOut() {
    // Unlike fadeIn, this check ignores running animations. A fade-out that is still in progress
    // is therefore cancelled and started again from fully opaque.
    if (this.visibility == View.GONE && this.alpha == 0f) return
    this.clearAnimation()
    val animFadeOut = AlphaAnimation(1f, 0f)
    animFadeOut.interpolator = AccelerateInterpolator()
    animFadeOut.duration = 200
    animFadeOut.setAnimationListener(object : Animation.AnimationListener {
        override fun onAnimationStart(animation: Animation?) {}

        // Visibility and alpha are set only when the animation ends. This keeps the view hidden
        // once the animation stops, and the alpha of 0 means a later fadeIn is not skipped by its
        // early return.
        override fun onAnimationEnd(animation: Animation?) {
            this@fadeOut.visibility = View.GONE
            this@fadeOut.alpha = 0f
        }

        override fun onAnimationRepeat(animation: Animation?) {}
    })
    this.startAnimation(animFadeOut)
}

/**
 * Follows baseContext through each ContextWrapper layer until it reaches an Activity. It returns
 * null when the chain ends at a context that is not a wrapper without passing an Activity, for
 * example when the view was inflated with an application context.
 */
fun View.findActivity(): Activity? {
    var context = this.context
    while (context is ContextWrapper) {
        if (context is Activity) {
            return context
        }
        context = context.baseContext
    }
    return null
}
