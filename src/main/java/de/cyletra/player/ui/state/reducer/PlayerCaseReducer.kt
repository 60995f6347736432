/*
 * Runs a reducer on one case of a sealed state and action: prisms extract the case action and case
 * state, and the reduced state and effects are lifted back into the parent types.
 */
package de.cyletra.player.ui.state.reducer

import timber.log.Timber

internal class PlayerCaseReducer<State : Any, Action : Any, CaseState : Any, CaseAction : Any>(
    private val statePrism: PlayerPrism<State, CaseState>,
    private val actionPrism: PlayerPrism<Action, CaseAction>,
    private val caseReducer: PlayerReducer<CaseState, CaseAction>
) : PlayerReducer<State, Action> {

    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        // Actions outside this case leave the state unchanged with no effect.
        val caseAction = this.actionPrism.get(action) ?: return state to PlayerEffect.none()

        val caseState = this.statePrism.get(state)

        // A case action arriving while the state is in another case is logged and ignored.
        if (caseState == null) {
            Timber.d("An action $action while the associated sealed state was set to another case $state. This is considered an application logic error.")
            return state to PlayerEffect.none()
        }

        val (reducedCaseState, caseEffect) = this.caseReducer.reduce(caseState, caseAction)

        return this.statePrism.set(state, reducedCaseState) to
                caseEffect.map { this.actionPrism.set(action, it) }
    }

}
