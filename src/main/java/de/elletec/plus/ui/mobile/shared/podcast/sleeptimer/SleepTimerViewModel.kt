/*
 * Mirrors two use case flows, the remaining sleep timer time and whether the timer is active, into
 * private mutable state that the UI reads as read-only StateFlows. Start and stop requests are
 * passed straight to their use cases. Both collections start in init and run in viewModelScope
 * until the ViewModel is cleared.
 */
package de.elletec.plus.ui.mobile.shared.podcast.sleeptimer

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import dagger.hilt.android.lifecycle.HiltViewModel
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetIsSleepTimerActiveUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.GetRemainingSleepTimerDurationUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.StartSleepTimerUseCase
import de.elletec.plus.functionality.shared.podcast.sleeptimer.usecase.StopSleepTimerUseCase
import javax.inject.Inject
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.update
import kotlinx.coroutines.launch
import kotlin.time.Duration

@HiltViewModel
class SleepTimerViewModel @Inject constructor(
    private val remainingDurationUseCase: GetRemainingSleepTimerDurationUseCase,
    private val startTimerUseCase: StartSleepTimerUseCase,
    private val stopTimerUseCase: StopSleepTimerUseCase,
    private val isTimerActiveUseCase: GetIsSleepTimerActiveUseCase
) : ViewModel() {
    /**
     * Reads false until the active-state flow emits for the first time.
     */
    private val activeState = MutableStateFlow(false)
    val isActive: StateFlow<Boolean> = activeState.asStateFlow()

    /**
     * Remaining time in whole seconds, which reads 0 until the duration flow emits.
     */
    private val remainingState = MutableStateFlow<Int>(0)
    val remaining: StateFlow<Int> = remainingState.asStateFlow()

    init {
        viewModelScope.launch {
            // inWholeSeconds drops the fraction, so 90.9 seconds shows as 90.
            remainingDurationUseCase().collectLatest { duration ->
                remainingState.update { duration.inWholeSeconds.toInt() }
            }
        }
        // Runs in its own coroutine because collecting a flow suspends, so a second collect in the
        // first launch would not start while the first collect runs.
        viewModelScope.launch {
            isTimerActiveUseCase().collectLatest { active ->
                activeState.update { active }
            }
        }
    }

    fun stopTimer() {
        stopTimerUseCase()
    }

    fun startTimer(durationSeconds: Duration) {
        startTimerUseCase(durationSeconds)
    }
}
