package de.seltato.everest.fragment

import android.view.View
import androidx.core.view.ViewPropertyAnimatorListener

/**
 * When the animation ends or is cancelled, the loader is set GONE, so the faded view takes no space or touches.
 */
class LoaderListener internal constructor() : ViewPropertyAnimatorListener {
    override fun onAnimationStart(view: View) {

    }

    override fun onAnimationEnd(view: View) {
        view.visibility = View.GONE
    }

    override fun onAnimationCancel(view: View) {
        view.visibility = View.GONE
    }
}
