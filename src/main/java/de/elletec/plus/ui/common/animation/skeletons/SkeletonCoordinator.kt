package de.elletec.plus.ui.common.animation.skeletons

import android.view.View
import de.elletec.plus.ui.common.extensions.showSkeleton

/**
 * Shows and hides the skeletons of a group of views together (written from its callers, the live TV station
 * details row and catch-up items): [register] names the views, [start] puts a skeleton on each, [stop] takes them off.
 */
class SkeletonCoordinator {
    private var views: List<View> = emptyList()
    private val shown = mutableListOf<SkeletonDrawableDisposable>()

    fun register(vararg views: View) {
        this.views = views.toList()
    }

    /** A running skeleton stays as it is. */
    fun start() {
        if (shown.isEmpty()) views.forEach { shown += it.showSkeleton() }
    }

    fun stop() {
        shown.disposeSkeletons()
        shown.clear()
    }

    fun showSkeletons(vararg views: View) {
        register(*views)
        start()
    }

    fun hideSkeletons() = stop()

    fun startAnimation() = shown.forEach { it.skeletonDrawable.startAnimation() }

    fun stopAnimation() = shown.forEach { it.skeletonDrawable.stopAnimation() }
}
