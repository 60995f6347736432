package de.cyletra.player.ui.state.reducer

import de.cyletra.player.ui.state.reducer.effects.cancelEffect
import de.cyletra.player.ui.state.reducer.effects.cancellable
import timber.log.Timber

internal class PlayerCaseLetReducer<State : Any, Action : Any, CaseState : Any, CaseAction : Any>(
    private val statePrism: PlayerPrism<State, CaseState>,
    private val actionPrism: PlayerPrism<Action, CaseAction>,
    private val parent: PlayerReducer<State, Action>,
    private val reducer: PlayerReducer<CaseState, CaseAction>
) : PlayerReducer<State, Action> {

    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        // Actions outside the case go straight to the parent.
        val caseAction = this.actionPrism.get(action) ?: return this.parent.reduce(state, action)

        val caseState = this.statePrism.get(state)

        // A case action that arrives while the state is in another case is logged and handed to
        // the parent unchanged.
        if (caseState == null) {
            Timber.d("Action $caseAction was send to case state while in $state")
            return this.parent.reduce(state, action)
        }

        // The case reducer runs first, so the parent sees the already updated case state.
        val (reducedCaseState, caseEffect) = this.reducer.reduce(caseState, caseAction)

        val (nextState, effect) = this.parent.reduce(
            this.statePrism.set(state, reducedCaseState),
            action
        )

        // Once the state has left the case, the effects started for it are cancelled
        return if (this.statePrism.get(nextState) == null) {
            nextState to effect.merge(cancelEffect(this.statePrism))
        } else {
            // Case effects are lifted back into parent actions and made cancellable under the case's
            // state prism, which stays the same while body() builds new case reducers per action.
            nextState to effect.merge(
                caseEffect.map { this.actionPrism.set(action, it) }.cancellable(
                    this.statePrism,
                    false
                )
            )
        }
    }

}
