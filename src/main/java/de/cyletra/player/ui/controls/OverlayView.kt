/*
 * A base for overlays that slide in over the player's media controls: subclasses supply the
 * overlay view, the view to animate and the play and pause buttons. attachOverlayView moves the
 * overlay into the wrapper. showOverlay slides animationView back to x = 0. hideOverlay slides it
 * right by animationWidth, and HideAnimationListener then detaches and hides the overlay. Back and
 * isRoviNeeded keys hide the overlay.
 */
package de.cyletra.player.ui.controls

import android.content.Context
import android.util.AttributeSet
import android.util.TypedValue
import android.view.KeyEvent
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator

import androidx.constraintlayout.widget.ConstraintLayout

import de.cyletra.player.ui.extension.reparentView
import de.cyletra.vp2gen.extension.isRoviNeeded

abstract class OverlayView constructor(
    context: Context,
    private val mediaControlWrapper: ConstraintLayout?,
    attrs: AttributeSet?,
    defStyleAttr: Int
) : ConstraintLayout(context, attrs, defStyleAttr) {

    abstract val overlayViewView: View

    /**
     * Its translationX is 0 when shown and animationWidth when hidden.
     */
    protected abstract val animationView: View

    /**
     * Focus targets after hiding; play wins over pause when both are visible.
     */
    abstract val playView: View?

    abstract val pauseView: View?

    open fun attachOverlayView() {
        // Gets a new generated id before the move; with no wrapper the id is still set, but the
        // view stays where it is.
        overlayViewView.id = generateViewId()
        mediaControlWrapper?.let { reparentView(it, overlayViewView) }
    }

    /**
     * Focus moves at once, without waiting for the animation to end; if neither button is visible,
     * focus is left alone.
     */
    open fun hideAndFocusPlayer() {
        hideOverlay()
        if (playView?.visibility == View.VISIBLE) {
            playView?.requestFocus()
        } else if (pauseView?.visibility == View.VISIBLE) {
            pauseView?.requestFocus()
        }
    }

    open fun hideOverlay() {
        // The parent is read before animating, so the listener removes from whichever parent held
        // the overlay when hiding started.
        val hideListener = HideAnimationListener(
            group = overlayViewView.parent as? ViewGroup,
            view = this
        )
        animationView.animate().translationX(animationWidth).translationY(0f).setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(hideListener)
            .start()
    }

    open fun showOverlay() {
        visibility = View.VISIBLE
        // This listener does nothing, but setting it replaces the hide listener still attached to
        // the same animator.
        val showListener = ShowAnimationListener()
        animationView.animate().translationX(0f).translationY(0f).setDuration(300)
            .setInterpolator(AccelerateDecelerateInterpolator())
            .setListener(showListener)
            .start()
    }

    override fun dispatchKeyEvent(event: KeyEvent?): Boolean {
        // Back is consumed on both down and up so it never reaches super, but only the down event
        // hides, so one press hides once.
        if (event?.keyCode == KeyEvent.KEYCODE_BACK) {
            if (event.action == KeyEvent.ACTION_DOWN) {
                hideAndFocusPlayer()
            }
            return true
        } else if (event?.isRoviNeeded() == true && event.action == KeyEvent.ACTION_DOWN) {
            hideOverlay()
        }

        return super.dispatchKeyEvent(event)
    }

    // Full wrapper width on narrow screens, otherwise only a part of it
    protected open val animationWidth: Float
        get() {
            // A missing or unmeasured wrapper gives 0, so hiding does not move the view.
            val wrapperWidth = mediaControlWrapper?.measuredWidth ?: 0
            val maxMobileWidth =
                TypedValue.applyDimension(
                    TypedValue.COMPLEX_UNIT_DIP,
                    580.0f,
                    resources.displayMetrics
                )
            // Pixels are compared with 580 dp; at density 2.0 that is 1160 px, so a 1000 px
            // wrapper slides 1000 px and a 1920 px one slides 806.4 px.
            return if (wrapperWidth < maxMobileWidth) {
                wrapperWidth.toFloat()
            } else {
                wrapperWidth * 0.42f
            }
        }

    companion object {

        internal const val GONE = View.GONE
    }
}
