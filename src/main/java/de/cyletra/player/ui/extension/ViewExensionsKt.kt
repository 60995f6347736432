/*
 * Extension helpers for views: moving a child into a new parent and stretching it over a
 * ConstraintLayout, fading views in and out with 200 ms alpha animations, and finding the Activity
 * behind a view's context. The fade helpers clear any running animation first and write the final
 * visibility and alpha from the animation listener, so the two helpers can be called back and
 * forth on the same view.
 */
@file:JvmName("ViewExensionsKt")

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
 * Detaches child from its current parent first, because addView throws when the view already has a
 * parent.
 */
@Suppress("MagicNumber")
fun View.reparentView(parent: ViewGroup, child: View) {
    (child.parent as? ViewGroup)?.removeView(child)
    parent.addView(child)

    // Make sure child matches the parent size.
    (child as? ConstraintLayout)?.layoutParams =
        ConstraintLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)

    // Constraints are applied only for a ConstraintLayout parent; any other parent just gets the
    // plain addView above.
    if (parent is ConstraintLayout) {
        ConstraintSet().apply {
            parent.also { p(it) }
            // Connect top (3), bottom (4), start (6) and end (7) to the same side of the parent (0).
            s(child.id, 3, 0, 3, 0)
            s(child.id, 4, 0, 4, 0)
            s(child.id, 6, 0, 6, 0)
            s(child.id, 7, 0, 7, 0)
            // Width and height follow the constraints.
            u(child.id, 0)
            v(child.id, 0)
            parent.also { i(it) }
        }
    }
}

/**
 * Fades from transparent to opaque over 200 ms with a decelerating curve.
 */
@Suppress("MagicNumber")
fun View.fadeIn() {
    // Already fully shown with no fade running, so restarting would flash the view from transparent.
    if (this.visibility == View.VISIBLE && this.alpha == 1f && this.animation == null) return
    // Stops a fade that is still running, such as a fadeOut, so the new animation starts from a
    // known state.
    clearAnimation()
    this.startAnimation(
        AlphaAnimation(0f, 1f).apply {
            this.interpolator = DecelerateInterpolator()
            this.duration = 200
            this.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {
                        // AlphaAnimation only scales the drawn alpha, so the view itself must be
                        // visible with alpha 1 from the start or the fade would stay invisible.
                        visibility = View.VISIBLE
                        alpha = 1f
                    }

                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        visibility = View.VISIBLE
                        alpha = 1f
                    }
                },
            )
        },
    )
}

/**
 * Opposite of fadeIn with an accelerating curve: the view stays visible while fading and becomes
 * GONE with alpha 0 only when the animation ends.
 */
@Suppress("MagicNumber")
fun View.fadeOut() {
    if (this.visibility == View.GONE && this.alpha == 0f) return
    clearAnimation()
    this.startAnimation(
        AlphaAnimation(1f, 0f).apply {
            this.interpolator = AccelerateInterpolator()
            this.duration = 200
            this.setAnimationListener(
                object : Animation.AnimationListener {
                    override fun onAnimationStart(animation: Animation?) {}
                    override fun onAnimationRepeat(animation: Animation?) {}
                    override fun onAnimationEnd(animation: Animation?) {
                        visibility = View.GONE
                        alpha = 0f
                    }
                },
            )
        },
    )
}

/**
 * Follows baseContext through the ContextWrapper layers until an Activity turns up; returns null
 * when the chain ends at a context that is not a wrapper.
 */
val View.activity: Activity?
    get() {
        var context = context
        while (context is ContextWrapper) {
            if (context is Activity) return context
            context = context.baseContext
        }
        return null
    }
