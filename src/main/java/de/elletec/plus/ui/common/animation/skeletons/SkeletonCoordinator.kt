package de.elletec.plus.ui.common.animation.skeletons

import android.view.View
import de.elletec.plus.ui.common.extensions.showSkeleton

/**
 * Shows and hides the skeletons of a group of views together (written from its callers: the live TV station
 * details row and catch-up items, the podcast player's skeleton row): [register] / [setSkeletonViews] name the
 * views, [start] puts a pulsing skeleton on each, [stop] takes them off.
 */
class SkeletonCoordinator {
    private var views: List<View> = emptyList()
    private val shown = mutableListOf<SkeletonDrawableDisposable>()

    fun register(vararg views: View) {
        this.views = views.toList()
    }

    fun setSkeletonViews(vararg views: View) = register(*views)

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

    fun startAnimation() {
        start()
        shown.forEach { it.skeletonDrawable.startAnimation() }
    }

    fun stopAnimation() = stop()
}
