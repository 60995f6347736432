package de.seltato.everest.fragment

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * When b or c is called, the loader is set GONE, so the faded view takes no space or touches.
 */
class LoaderListener internal constructor() : ViewPropertyAnimatorListener {
    override fun a(view: View) {

    }

    override fun b(view: View) {
        view.visibility = View.GONE
    }

    override fun c(view: View) {
        view.visibility = View.GONE
    }
}
