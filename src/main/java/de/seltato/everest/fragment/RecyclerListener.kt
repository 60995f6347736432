package de.seltato.everest.fragment

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * The list is GONE after resetLoadingState. The animation start makes it visible again.
 */
class RecyclerListener internal constructor() : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {
        view.visibility = View.VISIBLE
    }

    override fun onAnimationEnd(view: View) {}

    override fun onAnimationCancel(view: View) {}
}
