/*
 * Turns a View's layout params and measured size into a coil Size and hands it to a callback.
 * doWhenSized runs the task at once if both dimensions resolve. Otherwise it registers a pre-draw
 * listener that retries before each draw until both resolve, then detaches itself and runs the
 * task once. Each dimension comes from dimensionFor, where a positive layout param wins over the
 * measured size.
 */
package de.elletec.plus.ui.mobile.magazine.common.coil

import android.view.View
import android.view.ViewGroup
import android.view.ViewTreeObserver
import coil.size.Dimension
import coil.size.Size

/**
 * Measures the given [View] and hands its [Size] to a task as soon as the size is known.
 */
internal class ViewSizeResolver(
    private val view: View,
) {
    /**
     * The task may run synchronously inside this call or later during a pre-draw pass, so callers
     * must handle both cases.
     */
    fun doWhenSized(task: (Size) -> Unit) {
        val currentSize = currentSize()
        if (currentSize != null) {
            task(currentSize)
            return
        }

        val listener = object : ViewTreeObserver.OnPreDrawListener {
            // Keeps the task from running twice if onPreDraw fires again before the removal takes
            // effect.
            private var called = false
            override fun onPreDraw(): Boolean {
                val newSize = currentSize()

                if (newSize != null) {
                    // The observer is read again here because the one used for registration may no
                    // longer be alive.
                    val viewTreeObserver = view.viewTreeObserver
                    detachPreDrawListener(viewTreeObserver, this)

                    if (!called) {
                        called = true
                        task(newSize)
                    }
                }

                // Returning true lets drawing go on even while the size is still unknown.
                return true
            }
        }

        view.viewTreeObserver.addOnPreDrawListener(listener)
    }

    private fun currentSize(): Size? {
        val widthDimension = widthDimension() ?: return null
        val heightDimension = heightDimension() ?: return null
        return Size(widthDimension, heightDimension)
    }

    private fun widthDimension(): Dimension? {
        // Missing layout params count as MATCH_PARENT, so the measured width decides.
        val widthParam = view.layoutParams?.width ?: ViewGroup.LayoutParams.MATCH_PARENT
        val width = view.width
        return dimensionFor(widthParam, width)
    }

    private fun heightDimension(): Dimension? {
        val heightParam = view.layoutParams?.height ?: ViewGroup.LayoutParams.MATCH_PARENT
        val height = view.height
        return dimensionFor(heightParam, height)
    }

    private fun dimensionFor(
        paramSize: Int,
        viewSize: Int
    ): Dimension? {
        // Example: a param of 200 gives Dimension(200) whatever the view's width is. MATCH_PARENT
        // with a width of 0 gives null until layout yields a positive width.
        return when {
            paramSize == ViewGroup.LayoutParams.WRAP_CONTENT -> Dimension.Undefined
            paramSize > 0 -> Dimension(paramSize)
            viewSize > 0 -> Dimension(viewSize)
            else -> null
        }
    }

    private fun detachPreDrawListener(
        viewTreeObserver: ViewTreeObserver,
        onPreDrawListener: ViewTreeObserver.OnPreDrawListener,
    ) {
        if (viewTreeObserver.isAlive) {
            viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
        } else {
            view.viewTreeObserver.removeOnPreDrawListener(onPreDrawListener)
        }
    }
}
