/*
 * Builds a 300 ms scale animation, eased by MaterialInterpolator, that grows or shrinks a view
 * about a chosen point on its top edge. The scaleX and scaleY animators run together in one
 * AnimatorSet. A VisibilityAnimatorListener shows the view as a show starts and hides it as a hide
 * ends. The returned Animator is not started, so the caller must start it.
 */
package de.seltato.everest.animation

import android.animation.Animator
import android.animation.AnimatorSet
import android.animation.ObjectAnimator
import android.view.View

import de.seltato.everest.interfaces.OnAnimationEndListener

/**
 * Helpers for building property animations.
 */
object PropertyAnimatorHelper {

    /**
     * Animates a view by scaling it from one value to another.
     */
    fun animateScale(newTarget: View?, from: Int, to: Int, x: Int, isVisible: Boolean, animationEndListener: OnAnimationEndListener?): Animator {
        // from and to are whole numbers, so only integer scale factors such as 0 to 1 can be
        // expressed.
        val scaleXFloatArray = floatArrayOf(from.toFloat(), to.toFloat())
        val scaleYFloatArray = floatArrayOf(from.toFloat(), to.toFloat())

        val scaleX = ObjectAnimator.ofFloat(newTarget, "scaleX", *scaleXFloatArray)
        val scaleY = ObjectAnimator.ofFloat(newTarget, "scaleY", *scaleYFloatArray)

        // A pivot of (x, 0) anchors the scaling at the top edge, so going from 0 to 1 makes the
        // view unfold downward and sideways from that point.
        newTarget?.pivotX = x.toFloat()
        newTarget?.pivotY = 0f

        val animators = playTogether(scaleX, scaleY)
        animators.interpolator = MaterialInterpolator()
        animators.setTarget(newTarget)
        animators.addListener(VisibilityAnimatorListener(newTarget, isVisible, animationEndListener))

        return animators
    }

    private fun playTogether(vararg animators: Animator): Animator {
        val set = AnimatorSet()
        set.playTogether(*animators)
        set.duration = 300
        set.interpolator = MaterialInterpolator()
        return set
    }


    /**
     * An AnimatorListener that shows/hides the target view
     *
     * Sets the target to View.VISIBLE when starting a show and to
     * View.INVISIBLE when finishing a hide.
     */
    private class VisibilityAnimatorListener(private val target: View?, private val isVisible: Boolean, private val listener: OnAnimationEndListener?) : Animator.AnimatorListener {
        override fun onAnimationStart(animation: Animator) {
            if (isVisible) {
                target?.visibility = View.VISIBLE
            }
        }

        override fun onAnimationEnd(animation: Animator) {
            if (!isVisible) {
                target?.visibility = View.INVISIBLE
            }
            // This also runs after a cancel, because Animator.cancel calls onAnimationEnd after
            // onAnimationCancel.
            listener?.onAnimationEnd()
        }

        override fun onAnimationRepeat(animation: Animator) {
            // Do nothing
        }

        override fun onAnimationCancel(animation: Animator) {
            // Do nothing
        }
    }
}
