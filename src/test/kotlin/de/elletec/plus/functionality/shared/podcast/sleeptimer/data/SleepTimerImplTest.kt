/*
 * Tests SleepTimerImpl with a countdown the test drives by hand: the timer's tick and finish
 * callbacks are captured and fired directly, so time passes only when the test says so. runTimer
 * collects the finished and running event flows into lists before the test body runs and cancels
 * those collectors afterwards. The tests then compare the two lists with the timer's duration,
 * running flag, remaining time and the number of countdown stops.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.data

import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimerCountDownTimer
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.toList
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class SleepTimerImplTest {

    /**
     * Keeps the callbacks from the latest start and counts stop calls, without running any clock.
     */
    private class ManualCountDown : SleepTimerCountDownTimer {
        /**
         * Firing tick or finish before any start throws, because these lateinit properties are
         * still unset.
         */
        lateinit var tick: (Duration) -> Unit
        lateinit var finish: () -> Unit
        var stops = 0

        override fun start(duration: Duration, onTickAction: (Duration) -> Unit, onFinishAction: () -> Unit) {
            tick = onTickAction
            finish = onFinishAction
        }

        override fun stop() {
            stops++
        }
    }

    /**
     * The body receives the timer, its countdown and the finished and running events collected so
     * far.
     */
    private fun runTimer(block: suspend (SleepTimerImpl, ManualCountDown, MutableList<Unit>, MutableList<Boolean>) -> Unit) =
        runBlocking {
            val countDown = ManualCountDown()
            val timer = SleepTimerImpl(Dispatchers.Unconfined, countDown)
            val finished = mutableListOf<Unit>()
            val running = mutableListOf<Boolean>()
            // On the unconfined dispatcher each launch runs its collector up to its first
            // suspension before returning, so both are subscribed before the body starts the
            // timer.
            val jobs = listOf(
                launch(Dispatchers.Unconfined) { timer.observeFinishedEvents().toList(finished) },
                launch(Dispatchers.Unconfined) { timer.observeRunningEvents().toList(running) },
            )
            block(timer, countDown, finished, running)
            // runBlocking waits for its children, so the collectors are cancelled to let it
            // return.
            jobs.forEach { it.cancel() }
        }

    @Test
    fun `running out resets the timer and reports finished without a stop event`() = runTimer { timer, countDown, finished, running ->
        timer.start(30.minutes)
        assertEquals(30.minutes, timer.duration)
        assertTrue(timer.observeIsRunning().value)

        // A tick sets the remaining duration to the value passed in.
        countDown.tick(12.minutes)
        assertEquals(12.minutes, timer.observeRemainingDuration().value)

        // Running out emits finished once, emits no running false, clears the running flag, resets
        // the duration to zero and stops the countdown once.
        countDown.finish()
        assertEquals(listOf(Unit), finished)
        assertEquals(listOf(true), running)
        assertFalse(timer.observeIsRunning().value)
        assertEquals(Duration.ZERO, timer.duration)
        assertEquals(1, countDown.stops)
    }

    @Test
    fun `a manual stop reports running false and never finished`() = runTimer { timer, countDown, finished, running ->
        timer.start(15.minutes)
        countDown.tick(5.minutes)
        // A manual stop after one tick at 5 minutes.
        timer.stop()

        // A manual stop adds false to the running events and emits no finished event.
        assertEquals(listOf(true, false), running)
        assertTrue(finished.isEmpty())
        assertFalse(timer.observeIsRunning().value)
        assertEquals(Duration.ZERO, timer.duration)
        // the remaining time keeps its last tick
        assertEquals(5.minutes, timer.observeRemainingDuration().value)
    }

    @Test
    fun `a restart stops the running countdown first`() = runTimer { timer, countDown, finished, _ ->
        timer.start(30.minutes)
        // Starting again while running stops the first countdown once and takes the new 15-minute
        // duration, without any finished event.
        timer.start(15.minutes)

        assertEquals(1, countDown.stops)
        assertEquals(15.minutes, timer.duration)
        assertTrue(timer.observeIsRunning().value)
        assertTrue(finished.isEmpty())
    }
}
