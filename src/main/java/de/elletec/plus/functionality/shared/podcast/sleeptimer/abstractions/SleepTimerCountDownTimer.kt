/*
 * Low-level countdown driver that reports each tick's remaining time and the finish through
 * callbacks.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions

import kotlin.time.Duration

internal interface SleepTimerCountDownTimer {
    fun start(duration: Duration, onTickAction: (Duration) -> Unit, onFinishAction: () -> Unit)
    fun stop()
}
