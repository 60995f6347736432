package de.seltato.everest.util

import android.graphics.Rect
import android.graphics.drawable.Drawable
import android.view.View
import java.util.concurrent.atomic.AtomicInteger
import kotlin.math.roundToInt

object ViewUtils {
	fun setBackground(view: View, drawable: Drawable?) {
		view.background = drawable
	}

	private val viewIdCounter = AtomicInteger(15000000)

	fun generateViewId(): Int {
		return View.generateViewId()
	}

	/**
	 * returns the percentage [0..100] how a certain View is visible to the user
	 * does **not consider if it is actually behind another view.**
	 *
	 * @param v the View to test, can be offscreen or partially offscreen.
	 * @return the visibility percentage of the view
	 */
	@JvmStatic
	fun visibilityPercent(v: View): Int { // 0..100
		val r = Rect()
		val visible = v.getGlobalVisibleRect(r)
		return when {
			visible -> {
				val sizeViewVisible = r.width() * r.height().toFloat()
				val sizeView = v.width * v.height.toFloat()
				(sizeViewVisible / sizeView * 100).roundToInt()
			}
			!visible -> 0
			else -> throw NoWhenBranchMatchedException()
		}
	}
}
