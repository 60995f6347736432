package de.elletec.plus.ui.common.animation.skeletons

import android.view.View
import de.elletec.plus.ui.common.extensions.hideSkeleton

/**
 * A skeleton shown on [view]; [dispose] stops it and takes it off the view.
 */
class SkeletonDrawableDisposable(
    val skeletonDrawable: SkeletonDrawable,
    val view: View,
) {
    fun dispose() {
        view.hideSkeleton(skeletonDrawable)
    }
}

@JvmName("disposeSkeletonList")
fun List<SkeletonDrawableDisposable>.disposeSkeletons() {
    forEach { it.dispose() }
}

fun disposeSkeletons(disposables: List<SkeletonDrawableDisposable>) {
    disposables.disposeSkeletons()
}
