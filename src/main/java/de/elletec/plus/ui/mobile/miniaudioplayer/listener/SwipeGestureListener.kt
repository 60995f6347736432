package de.elletec.plus.ui.mobile.miniaudioplayer.listener

import android.view.GestureDetector
import android.view.MotionEvent
import androidx.lifecycle.Lifecycle
import de.elletec.plus.ui.mobile.miniaudioplayer.viewmodel.MiniAudioPlayerViewModel
import kotlin.math.abs

/**
 * Swipes on the mini player's track area: a horizontal fling to the left plays the next track, to the right the
 * previous one. Other gestures stay with the view (its click).
 */
class SwipeGestureListener(
    private val viewModel: MiniAudioPlayerViewModel,
    private val lifecycle: Lifecycle,
) : GestureDetector.SimpleOnGestureListener() {

    override fun onFling(e1: MotionEvent?, e2: MotionEvent, velocityX: Float, velocityY: Float): Boolean {
        val start = e1 ?: return false
        val dx = e2.x - start.x
        if (!lifecycle.currentState.isAtLeast(Lifecycle.State.STARTED) ||
            abs(dx) < SWIPE_MIN_DISTANCE || abs(dx) < abs(e2.y - start.y)
        ) {
            return false
        }
        if (dx < 0) viewModel.onNextTrackClicked() else viewModel.onPreviousTrackClicked()
        return true
    }

    private companion object {
        const val SWIPE_MIN_DISTANCE = 100
    }
}
