/*
 * Collects case reducers keyed by their state and action prism pair, so adding the same pair again
 * replaces the earlier case. getCases returns the builder's own mutable map, so later addCase
 * calls change what callers already hold.
 */
package de.cyletra.player.ui.state.reducer

class PlayerSealedReducerBuilder<SealedState : Any, SealedAction : Any> {
    private val cases = mutableMapOf<Pair<PlayerPrism<*, *>, PlayerPrism<*, *>>, PlayerCaseReducer<*, *, *, *>>()

    fun <CaseState : Any, CaseAction : Any> addCase(
        state: PlayerPrism<SealedState, CaseState>,
        action: PlayerPrism<SealedAction, CaseAction>,
        body: PlayerReducer<CaseState, CaseAction>,
    ) {
        cases[state to action] = PlayerCaseReducer(state, action, body)
    }

    internal fun getCases(): Map<Pair<PlayerPrism<*, *>, PlayerPrism<*, *>>, PlayerCaseReducer<*, *, *, *>> {
        return cases
    }
}
