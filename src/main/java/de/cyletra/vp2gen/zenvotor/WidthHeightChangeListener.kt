package de.cyletra.vp2gen.zenvotor

import android.view.View

/**
 * Utility class to trigger an action when a view's width or height changes.
 */
class WidthHeightChangeListener(private val callback: () -> Unit) : View.OnLayoutChangeListener {

	override fun onLayoutChange(
			v: View?, left: Int, top: Int, right: Int, bottom: Int,
			oldLeft: Int, oldTop: Int, oldRight: Int, oldBottom: Int) {

		// Fires only on a size change or a null view. A move that keeps the size does not fire.
		if (v == null || (v.height != (oldBottom - oldTop) || v.width != (oldRight - oldLeft))) {
			callback.invoke()
		}
	}
}
