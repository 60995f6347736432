/*
 * Drives countdowns with Android's CountDownTimer, ticking once per second. It hands each tick's
 * remaining time to the caller as a Duration and reports the end of the countdown through the
 * finish callback.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.data

import android.os.CountDownTimer
import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimerCountDownTimer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.milliseconds
import kotlin.time.Duration.Companion.seconds

internal class SleepTimerCountDownTimerImpl : SleepTimerCountDownTimer {
    /**
     * Set by start, so stop needs a start to have happened first.
     */
    private lateinit var countDownTimer: CountDownTimer
    override fun start(duration: Duration, onTickAction: (Duration) -> Unit, onFinishAction: () -> Unit) {
        // Each call replaces the reference with a new timer. Stop the running timer before
        // restarting, because afterwards only the new timer can be cancelled.
        countDownTimer = object : CountDownTimer(
            duration.inWholeMilliseconds,
            1.seconds.inWholeMilliseconds
        ) {
            override fun onTick(millisUntilFinished: Long) = onTickAction(millisUntilFinished.milliseconds)
            override fun onFinish() = onFinishAction()
        }
        countDownTimer.start()
    }

    override fun stop() {
        countDownTimer.cancel()
    }
}
