package de.elletec.plus.ui.common.onclicklistener

import android.os.SystemClock
import android.view.View

/**
 * A [View.OnClickListener] that ignores consecutive clicks within [THROTTLE_INTERVAL].
 *
 * @property lastClickTime Used to keep track when the last click occurred so the following ones
 * can be properly intercepted.
 */
abstract class ThrottledOnClickListener : View.OnClickListener {

    /**
     * Starting at 0 lets the first click through once device uptime exceeds the interval.
     */
    private var lastClickTime = 0L

    override fun onClick(v: View?) {

        // elapsedRealtime is monotonic, so wall-clock changes cannot open or close the window.
        val elapsedRealtime = SystemClock.elapsedRealtime()

        // Strictly greater: a click exactly 500 ms after the last accepted one is still dropped.
        if (elapsedRealtime - lastClickTime > THROTTLE_INTERVAL) {

            // Only accepted clicks reset the window; ignored taps do not extend it.
            lastClickTime = elapsedRealtime

            onThrottledClick(v)
        }
    }

    abstract fun onThrottledClick(v: View?)

    private companion object {
        /**
         * The interval that defines the ignore window in which subsequent clicks will be ignored.
         */
        private const val THROTTLE_INTERVAL = 500 // 0.5 second
    }
}
