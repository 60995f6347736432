/*
 * Calls onTick about once every durationInMillis by checking the clock at each 100 ms tick of a
 * countdown that effectively never ends. reset moves the next call a full period into the future.
 */
package de.elletec.plus.framework.utils

import android.os.CountDownTimer

import javax.inject.Inject

private const val TICK_INTERVAL_IN_MILLIS = 100L

class PeriodTimerImpl @Inject constructor() : PeriodTimer {

    private var timer: CountDownTimer? = null
    private var lastTickTime = 0L

    override fun cancel() {
        timer?.cancel()
    }

    override fun reset() {
        lastTickTime = System.currentTimeMillis()
    }

    override fun start(durationInMillis: Long, onTick: () -> Unit) {
        // Stops any earlier timer, so a second start leaves only one timer running.
        cancel()
        timer = object : CountDownTimer(Long.MAX_VALUE, TICK_INTERVAL_IN_MILLIS) {

            override fun onTick(millisUntilFinished: Long) {
                val currentTime = System.currentTimeMillis()
                // With a 1000 ms duration, a call happens at the first 100 ms check where elapsed
                // time reaches 1000, so it can land up to 100 ms late.
                if (currentTime - lastTickTime >= durationInMillis) {
                    lastTickTime = currentTime
                    onTick.invoke()
                }
            }

            override fun onFinish() = Unit
        }
        reset()
        timer?.start()
    }
}
