/*
 * Gives each MotionLayout transition callback an empty body, so a subclass overrides only the
 * callbacks it reacts to and needs no super call.
 */
package de.elletec.plus.ui.common.animation

import androidx.constraintlayout.motion.widget.MotionLayout

/**
 * A [MotionLayout.TransitionListener] that does nothing; subclasses override only the callbacks
 * they need.
 */
open class BaseMotionLayoutTransitionListener : MotionLayout.TransitionListener {

    override fun onTransitionStarted(motionLayout: MotionLayout, startId: Int, endId: Int) = Unit

    override fun onTransitionChange(motionLayout: MotionLayout, startId: Int, endId: Int, progress: Float) = Unit

    override fun onTransitionCompleted(motionLayout: MotionLayout, currentId: Int) = Unit

    override fun onTransitionTrigger(motionLayout: MotionLayout, triggerId: Int, positive: Boolean, progress: Float) = Unit
}
