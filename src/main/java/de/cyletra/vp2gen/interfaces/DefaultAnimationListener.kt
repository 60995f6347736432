package de.cyletra.vp2gen.interfaces

import android.view.animation.Animation

/**
 * A listener with the same signature as an [Animation.AnimationListener] but with the default empty implementations of the methods.
 * It allows the implementation of this listener and only override the one needed.
 */
interface DefaultAnimationListener : Animation.AnimationListener {

    /**
     * The animation argument is nullable as in the platform signature, so overrides must handle
     * null.
     */
    override fun onAnimationEnd(animation: Animation?) {}

    override fun onAnimationRepeat(animation: Animation?) {}

    override fun onAnimationStart(animation: Animation?) {}
}
