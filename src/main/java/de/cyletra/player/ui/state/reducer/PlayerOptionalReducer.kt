package de.cyletra.player.ui.state.reducer

import de.cyletra.player.ui.state.reducer.effects.cancellable
import de.cyletra.player.ui.state.reducer.effects.cancelEffect
import timber.log.Timber

/**
 * Optional Reducer that caters for Lens type values
 *
 * @param [State] State
 * @param [Action] Action
 * @param [ScopedState] Scoped State of the [State]
 * @param [ScopedAction] Scoped Action of the [Action]
 * @property stateLens Lens to the Scoped State (this is needed to know when we can transfer control to scoped reducer)
 * @property actionPrism Prism to the Scoped Action
 * @property baseReducer Base Reducer
 * @property scopeReducer Scoped Reducer that we are transferring control to
 *
 * @constructor
 * A few states that go into effect here:
 *
 * 1) Receiving an action that is not a [scopeReducer] action
 *   - Should run the [baseReducer]
 * 2) Receiving a [scopeReducer] action whilst not having scoped state
 *   - This is logged as a program error
 *   - Should run the [baseReducer]
 * 3) Receiving a [scopeReducer] action whilst having scoped state
 *   - Should run the [scopeReducer], then the [baseReducer] on the updated state
 *   - The scoped effects are embedded into actions and made cancellable
 * 4) Scoped state goes missing after the action
 *   - The scoped effects are cancelled
 */
internal class PlayerOptionalReducer<State, Action, ScopedState, ScopedAction>(
    private val stateLens: PlayerLens<State, ScopedState?>,
    private val actionPrism: PlayerPrism<Action, ScopedAction>,
    private val baseReducer: PlayerReducer<State, Action>,
    private val scopeReducer: PlayerReducer<ScopedState, ScopedAction>,
) : PlayerReducer<State, Action> {

    // Identifies the scoped effects, derived from the lens and prism of this reducer
    private val cancellationId = listOf(stateLens, actionPrism).hashCode()

    /**
     * Returns the new state plus the combined effect. The scoped effects are tagged with
     * cancellationId.
     */
    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        // Embeds a scoped action into the received action
        fun embedAction(scopedAction: ScopedAction): Action {
            // Rebuilds an outer action around the scoped one, using the received action as the
            // base.
            return actionPrism.set(action, scopedAction)
        }

        // Checks what action and state we are receiving
        val actionOrNull = actionPrism.get(action)
        // Read from the incoming state. It is compared again with the new state at the end.
        val stateOrNull = stateLens.get(state)
        val runReducerSideEffect = when (actionOrNull) {
            // See State 1 of [PlayerOptionalReducer] via documentation
            null -> baseReducer.reduce(state = state, action = action)

            else -> when (stateOrNull) {
                // See State 2 of [PlayerOptionalReducer] via documentation
                null -> {
                    // Only logged at debug level; no exception is thrown, and the base reducer
                    // still runs.
                    Timber.d("Received $actionOrNull on state that was null. This is considered a program Error.")
                    baseReducer.reduce(state = state, action = action)
                }

                // See State 3 of [PlayerOptionalReducer] via documentation
                else -> {
                    // The scoped reducer runs first, so the base reducer sees the updated scoped
                    // state.
                    val (scopedState, scopedEffect) =
                        scopeReducer.reduce(state = stateOrNull, action = actionOrNull)

                    // Run the base reducer on the updated state
                    val (state, effect) = baseReducer.reduce(state = stateLens.set(state, scopedState), action = action)

                    // Embed the scoped effects into actions and make them cancellable
                    state to mergeAll(
                        effect,
                        scopedEffect
                            .map(::embedAction)
                            .cancellable(cancellationId, false)
                    )
                }
            }
        }

        // See State 4 of [PlayerOptionalReducer] via documentation
        val (newState, effect) = runReducerSideEffect
        // The outer state here is the original input. Cancelling happens only when scoped state
        // goes from present to absent, not when it was already absent.
        if (stateLens.get(state) != null && stateLens.get(newState) == null) {
            // The cancel effect is merged with the other effects, so it carries no ordering
            // guarantee against them.
            return newState to mergeAll(effect, cancelEffect(cancellationId))
        }
        return newState to effect
    }
}
