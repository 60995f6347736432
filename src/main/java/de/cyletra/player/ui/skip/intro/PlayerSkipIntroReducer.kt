/*
 * Drives the skip-intro control: `Started` launches a long-running observer, and `ButtonPressed`
 * and that observer both funnel into `Skip`, which flags the state and seeks to `State.end`. The
 * observer combines the autoplay flow with the stored last-skip flag to decide whether to skip
 * without user input. Otherwise it clears the stored flag.
 */
package de.cyletra.player.ui.skip.intro

import de.cyletra.player.ui.state.di.dependencyByKeyPath
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.effects.cancellable
import kotlin.time.Duration
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PlayerSkipIntroReducer :
    PlayerReducer<PlayerSkipIntroReducer.State, PlayerSkipIntroReducer.Action> {
    private val api: PlayerSkipIntroApi by dependencyByKeyPath { it.skipIntroApi() }

    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        return when (action) {
            // Skips on its own when playback autostarted and the last intro was skipped as well.
            Action.Started -> state to PlayerEffect.run<Action> {
                api.startedWithAutoPlay
                    .map { autoStart -> if (autoStart) api.isLastIntroSkipped() else false }
                    .distinctUntilChanged()
                    .collect { shouldSkipIntro ->
                        if (shouldSkipIntro) {
                            send(Action.Skip)
                        } else {
                            // Clearing the flag means a later autoplayed start reads false and
                            // shows the intro again.
                            api.setIntroSkipped(false)
                        }
                    }
            }.cancellable(CancelId.OBSERVE, true)

            // Manual presses reuse Skip, so the preference write and seek happen in one place.
            Action.ButtonPressed -> state to PlayerEffect.send(Action.Skip)
            Action.Skip -> state.copy(
                isSkipping = true,
            ) to PlayerEffect.run<Action> {
                api.setIntroSkipped(true)
                // Seeks to the end captured in the state at reduction time.
                api.skipTo(state.end)
            }
        }
    }

    data class State(
        val end: Duration,
        val isSkipping: Boolean = false,
    )

    sealed interface Action {
        data object Started : Action

        data object ButtonPressed : Action

        data object Skip : Action
    }

    private enum class CancelId {
        OBSERVE,
    }
}
