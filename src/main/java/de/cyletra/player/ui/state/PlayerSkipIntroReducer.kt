/*
 * Drives the skip-intro button as a reducer: each Action turns the current State into a new State
 * plus a PlayerEffect whose emitted actions feed back into reduce. Started begins observing
 * whether the range from start to end is active and maps that to IntroStarted or IntroEnded.
 * IntroStarted either shows the button or, when both autostart flags are set, seeks past the intro
 * at once, while ButtonPressed seeks on demand. Each seek sets isSkipping and ends by emitting
 * Skipped, which clears it.
 */
package de.cyletra.player.ui.state

import de.cyletra.player.pppdata.playerUiRemoteConfig.PlayerSkipIntroAvailableUseCase
import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerEffect.Companion.launch
import de.cyletra.player.ui.state.reducer.PlayerEffect.Companion.none
import de.cyletra.player.ui.state.reducer.PlayerReducer
import de.cyletra.player.ui.state.reducer.effects.cancellable
import de.cyletra.player.ui.state.reducer.merge
import de.cyletra.vp2gen.PlayerControlsApi
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.map

class PlayerSkipIntroReducer(
    private val playerControlsApi: PlayerControlsApi,
    private val skipIntroAvailableUseCase: PlayerSkipIntroAvailableUseCase,
    private val uiPreferences: PlayerUiPreferences
) : PlayerReducer<PlayerSkipIntroReducer.State, PlayerSkipIntroReducer.Action> {

    /**
     * Key under which the Started observation is registered with cancelPrevious set, so a later
     * Started replaces the earlier one.
     */
    private enum class CancelId {
        OBSERVE
    }

    data class State(
        val start: Int = -1,
        val end: Int = -1,
        val startedWithAutostart: Boolean = false,
        val autoplayButtonPressed: Boolean = false,
        val visible: Boolean = false,
        val isSkipping: Boolean = false
    )

    sealed interface Action {
        object Started : Action
        object IntroStarted : Action
        object IntroEnded : Action
        object ButtonPressed : Action
        object Skipped : Action
        object AutoplayButtonPressed : Action
    }

    override fun reduce(
        state: State,
        action: Action
    ): Pair<State, PlayerEffect<Action>> {
        return when (action) {
            Action.Started -> {
                state to merge(
                    launch {
                        if (uiPreferences.isAutoplayEnabled()) {
                            emit(Action.AutoplayButtonPressed)
                        }
                    },
                    launch {
                        // The bounds are read from the state at the time of Started, so the flow
                        // keeps them; distinctUntilChanged drops repeated values, so each change
                        // yields one action.
                        skipIntroAvailableUseCase.observeSkipAvailable(state.start, state.end)
                            .distinctUntilChanged()
                            .map { isNeeded -> if (isNeeded) Action.IntroStarted else Action.IntroEnded }
                            .collect(::emit)
                    }
                ).cancellable(CancelId.OBSERVE, cancelPrevious = true)
            }

            Action.IntroStarted -> {
                // Skips without showing the button only when both flags are true; otherwise the
                // button is shown.
                if (state.startedWithAutostart && state.autoplayButtonPressed) {
                    state.copy(visible = false, isSkipping = true) to merge(
                        launch { uiPreferences.setSkipIntroVisible(false) },
                        launch {
                            // The Long multiply avoids Int overflow, e.g. end 90 gives 90000.
                            playerControlsApi.seekTo(state.end * 1000L)
                            emit(Action.Skipped)
                        }
                    )
                } else {
                    state.copy(visible = true) to none()
                }
            }

            Action.IntroEnded -> {
                state.copy(visible = false) to none()
            }

            Action.ButtonPressed -> {
                // The isSkipping check makes a second press during a seek do nothing, so only one
                // seek and one Skipped follow.
                if (state.visible && state.isSkipping.not()) {
                    state.copy(visible = false, isSkipping = true) to launch {
                        playerControlsApi.seekTo(state.end * 1000L)
                        emit(Action.Skipped)
                    }
                } else {
                    state to none()
                }
            }

            Action.Skipped -> {
                state.copy(isSkipping = false) to none()
            }

            Action.AutoplayButtonPressed -> {
                state.copy(autoplayButtonPressed = true) to none()
            }
        }
    }
}
