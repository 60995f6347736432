package de.elletec.plus.ui.mobile.common.snackbar

import android.content.Context
import android.util.AttributeSet
import androidx.constraintlayout.widget.ConstraintLayout
import com.google.android.material.snackbar.ContentViewCallback

/**
 * Base content view for custom snackbars. Fades this view in and out when the bar
 * animates its content in or out.
 */
abstract class BaseSnackbarView(
    context: Context,
    attrs: AttributeSet?,
    defStyleAttr: Int,
) :
    ConstraintLayout(context, attrs, defStyleAttr), ContentViewCallback {

    /**
     * Posted to the view's message queue, so the fade starts on a later pass, after the bar's
     * callback has returned.
     */
    private fun animateAlpha(delay: Int, duration: Int, targetAlpha: Float) {
        post { runAlphaAnimation(this@BaseSnackbarView, targetAlpha, duration, delay) }
    }

    private fun runAlphaAnimation(
        view: BaseSnackbarView,
        alpha: Float,
        duration: Int,
        delay: Int
    ) {
        // Fades this view; delay and duration arrive in milliseconds and feed
        // the animator unchanged.
        view.animate()
            .alpha(alpha)
            .setDuration(duration.toLong())
            .setStartDelay(delay.toLong())
            .start()
    }

    override fun animateContentIn(delay: Int, duration: Int) {
        animateAlpha(delay, duration, 1f)
    }

    override fun animateContentOut(delay: Int, duration: Int) {
        animateAlpha(delay, duration, 0f)
    }
}
