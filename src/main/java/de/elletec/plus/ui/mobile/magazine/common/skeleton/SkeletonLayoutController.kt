/*
 * Shows or hides a skeleton placeholder container from a Boolean flow, collected only while the
 * view lifecycle is at least STARTED. A true value makes the container visible and fetches
 * disposable skeleton drawables from the provider. A false value hides the container and disposes
 * them. The stored list doubles as the showing state, and the completion handler clears it
 * whenever collection stops.
 */
package de.elletec.plus.ui.mobile.magazine.common.skeleton

import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import de.elletec.plus.ui.common.animation.skeletons.SkeletonDrawableDisposable
import de.elletec.plus.ui.common.animation.skeletons.disposeSkeletons
import de.elletec.plus.ui.common.extensions.getSkeletonViews
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.launch

class SkeletonLayoutController(
    lifecycleOwner: LifecycleOwner,
    viewLifecycleOwner: LifecycleOwner = lifecycleOwner,
    private val container: ViewGroup,
    private val stateFlow: Flow<Boolean>,
    private val skeletonProvider: () -> List<SkeletonDrawableDisposable> = {
        container.getSkeletonViews()
    },
) {

    // Null means hidden; otherwise holds the drawables that hideSkeletons must dispose.
    private var skeletons: List<SkeletonDrawableDisposable>? = null
    private val lifecycle = lifecycleOwner.lifecycle

    init {
        lifecycleOwner.lifecycleScope.launchWhenStarted {
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                launch {
                    stateFlow.collect { showing ->
                        when {
                            // Already showing: nothing to do
                            showing && isShowing() -> Unit
                            // Repeated true values fall into the branch above, so showSkeletons
                            // never reaches its error from here.
                            showing && !isShowing() -> showSkeletons()
                            else -> hideSkeletons()
                        }
                    }
                }.invokeOnCompletion {
                    // Runs when collection ends, including cancellation as the view drops below
                    // STARTED, so each restart begins hidden with no drawables held.
                    hideSkeletons()
                }
            }
        }
    }

    private fun hideSkeletons() {
        container.visibility = View.GONE
        // When already hidden, nothing is disposed and only visibility is set again.
        skeletons?.disposeSkeletons()
        skeletons = null
    }

    private fun showSkeletons() {
        if (isShowing()) {
            // Throws IllegalStateException.
            error("Unexpected call of show skeletons. Skeletons are already showing.")
        }

        container.visibility = View.VISIBLE
        skeletons = skeletonProvider.invoke()
    }

    fun isShowing() = skeletons != null
}

fun Fragment.createSkeletonLayoutController(
    container: ViewGroup,
    stateFlow: Flow<Boolean>,
): SkeletonLayoutController {
    // Reads viewLifecycleOwner, so it must be called while the fragment's view exists.
    return SkeletonLayoutController(this, viewLifecycleOwner, container = container, stateFlow)
}
