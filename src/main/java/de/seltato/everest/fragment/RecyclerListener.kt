package de.seltato.everest.fragment

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * The list is GONE after resetLoadingState. a makes it visible again.
 */
class RecyclerListener internal constructor() : ViewPropertyAnimatorListener {
    override fun a(view: View) {
        view.visibility = View.VISIBLE
    }

    override fun b(view: View) {}

    override fun c(view: View) {}
}
