/*
 * A timer task that runs its callback. Cancelling it also cancels and purges its timer before
 * cancelling itself.
 */
package de.elletec.plus.ui.common.utils

import java.util.Timer
import java.util.TimerTask

class PagerTask() : TimerTask() {
    private lateinit var timer: Timer
    private lateinit var callback: () -> Unit

    override fun cancel(): Boolean {
        timer.cancel()
        timer.purge()
        return super.cancel()
    }

    override fun run() {
        callback()
    }
}
