package de.elletec.plus.ui.common.extensions

import android.view.View

/**
 * Listener that removes itself from [attachedView] once a view gets attached
 * to a window and then invokes [callback] with that view.
 */
class AttachStateListener : View.OnAttachStateChangeListener {

    /**
     * Must be set before registration; otherwise the first attach throws
     * UninitializedPropertyAccessException.
     */
    lateinit var attachedView: View
    /**
     * Invoked with the view that got attached to a window.
     */
    lateinit var callback: (v: View) -> Unit

    override fun onViewAttachedToWindow(v: View) {
        // Removing first makes the callback fire only once.
        attachedView.removeOnAttachStateChangeListener(this)
        callback(v)
    }

    override fun onViewDetachedFromWindow(v: View) = Unit
}
