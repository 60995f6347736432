/*
 * Application-wide sleep timer that turns the countdown driver's callbacks into flows. Ticks
 * update a StateFlow of the remaining time. Start and stop change the running StateFlow at once
 * and emit running events from a background coroutine. A natural finish resets state and emits a
 * finished event. currentDuration holds the length last started, or zero when idle.
 */
package de.elletec.plus.functionality.shared.podcast.sleeptimer.data

import de.elletec.plus.utils.core.dispatchers.IoDispatcher
import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimer
import de.elletec.plus.functionality.shared.podcast.sleeptimer.abstractions.SleepTimerCountDownTimer
import javax.inject.Singleton
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.Duration.Companion.seconds
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asSharedFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.update
import javax.inject.Inject

@Singleton
internal class SleepTimerImpl @Inject constructor(
    @IoDispatcher ioDispatcher: CoroutineDispatcher,
    private val countDownTimer: SleepTimerCountDownTimer
) : SleepTimer {
    /**
     * SupervisorJob keeps one failed emission from cancelling the scope, so later events can still
     * launch. Nothing here ever cancels the scope.
     */
    private val scope = CoroutineScope(SupervisorJob() + ioDispatcher)
    private var currentDuration = 0.minutes

    /**
     * The StateFlow keeps the latest tick for late subscribers and drops repeated values. It reads
     * zero before any countdown has run.
     */
    private val remainingDurationState = MutableStateFlow(0.seconds)
    private val remainingDurationFlow: StateFlow<Duration> = remainingDurationState.asStateFlow()

    private val isRunningState = MutableStateFlow(false)
    private val isRunningFlow: StateFlow<Boolean> = isRunningState.asStateFlow()

    /**
     * With no replay or buffer, emit suspends until every current subscriber takes the value. A
     * value emitted while nobody is subscribed is lost, so only collectors active at that moment
     * see the event.
     */
    private val finishedEvents = MutableSharedFlow<Unit>()
    private val finishedFlow: SharedFlow<Unit> = finishedEvents.asSharedFlow()

    private val runningEvents = MutableSharedFlow<Boolean>()
    private val runningEventsFlow: SharedFlow<Boolean> = runningEvents.asSharedFlow()

    override val duration: Duration
        get() = currentDuration

    /**
     * Runs from the driver's onFinish. Unlike stop, it emits on finishedEvents and nothing on
     * runningEvents, while observeIsRunning still switches to false.
     */
    private fun stopByCountDown() {
        resetTimer()
        scope.launch {
            finishedEvents.emit(Unit)
        }
    }

    /**
     * isRunning becomes false immediately. The remaining duration keeps its last tick value.
     */
    private fun resetTimer() {
        countDownTimer.stop()
        currentDuration = 0.minutes
        isRunningState.update { false }
    }

    private fun updateRemainingDuration(remainingDuration: Duration) {
        remainingDurationState.value = remainingDuration
    }

    /**
     * A running countdown is stopped first (the real timer exists only after its first start).
     * isRunning turns true immediately; the running event is emitted afterwards in a coroutine.
     */
    override fun start(duration: Duration) {
        // Cancelling first stops the old countdown from ticking into the remaining duration or
        // firing a finish after the restart.
        if (isRunningState.value) countDownTimer.stop()
        currentDuration = duration
        countDownTimer.start(
            duration = duration,
            onTickAction = { updateRemainingDuration(it) },
            onFinishAction = { stopByCountDown() }
        )
        isRunningState.value = true
        // On a restart isRunning is already true, so the StateFlow does not emit again, but
        // runningEvents still delivers true to its current collectors.
        scope.launch {
            runningEvents.emit(true)
        }
    }

    override fun observeRemainingDuration(): StateFlow<Duration> {
        return remainingDurationFlow
    }

    override fun observeFinishedEvents(): SharedFlow<Unit> {
        return finishedFlow
    }

    override fun observeRunningEvents(): SharedFlow<Boolean> {
        return runningEventsFlow
    }

    override fun observeIsRunning(): StateFlow<Boolean> {
        return isRunningFlow
    }

    /**
     * The only path that emits false on runningEvents.
     */
    override fun stop() {
        resetTimer()
        scope.launch {
            runningEvents.emit(false)
        }
    }
}
