package de.elletec.plus.ui.common.animation.skeletons

import android.view.View
import de.elletec.plus.ui.common.extensions.showSkeleton

/**
 * Runs the skeleton placeholders of a row's views together: startAnimation lays a pulsing skeleton
 * over each view set by setSkeletonViews, stopAnimation removes them again.
 */
class SkeletonCoordinator {

    private var views: List<View> = emptyList()

    private var skeletons: List<SkeletonDrawableDisposable> = emptyList()

    fun setSkeletonViews(vararg views: View) {
        this.views = views.toList()
    }

    fun startAnimation() {
        stopAnimation()
        skeletons = views.map { it.showSkeleton() }
    }

    fun stopAnimation() {
        skeletons.forEach { it.dispose() }
        skeletons = emptyList()
    }
}
