/*
 * Lifts a reducer over a sub-state and sub-action into one over the whole state. Actions the prism
 * does not match return the state unchanged with no effect. Matched actions reduce the
 * lens-focused state and write the result back.
 */
package de.cyletra.player.ui.state.reducer

internal class PlayerScopedReducer<State, Action, ScopedState, ScopedAction>(
    private val stateLens: PlayerLens<State, ScopedState>,
    private val actionPrism: PlayerPrism<Action, ScopedAction>,
    private val scopeReducer: PlayerReducer<ScopedState, ScopedAction>,
) : PlayerReducer<State, Action> {

    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        val specificAction = actionPrism.get(action) ?: return state to PlayerEffect.none()
        val specificState = stateLens.get(state)

        val (newSpecificState, effect) = scopeReducer.reduce(specificState, specificAction)
        val newState = stateLens.set(state, newSpecificState)

        // Each effect action is turned back into a full action with actionPrism.set, using the
        // incoming action as the base.
        return newState to effect.map { embedAction(action, it) }
    }

    private fun embedAction(action: Action, scopedAction: ScopedAction): Action {
        return actionPrism.set(action, scopedAction)
    }
}
