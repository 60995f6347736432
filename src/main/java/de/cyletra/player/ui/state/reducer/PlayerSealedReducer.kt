/*
 * Sends each action to one of several case reducers, keyed by a pair of prisms for the state case
 * and the action case. The parent reducer then runs on the result. Effects from a case can be
 * cancelled under a key hashed from its prism pair. When the parent leaves the sealed state
 * outside that case's state prism, that key's effects are cancelled.
 */
package de.cyletra.player.ui.state.reducer

import de.cyletra.player.ui.state.reducer.effects.cancellable
import de.cyletra.player.ui.state.reducer.effects.cancelEffect
import timber.log.Timber

internal class PlayerSealedReducer<State, Action, SealedState, SealedAction>(
    private val stateLens: PlayerLens<State, SealedState>,
    private val actionPrism: PlayerPrism<Action, *>, // Should be `SealedAction`, we don't know the type and don't need to know it
    private val parentReducer: PlayerReducer<State, Action>,
    private val reducers: Map<Pair<PlayerPrism<*, *>, PlayerPrism<*, *>>, PlayerReducer<*, *>>,
) : PlayerReducer<State, Action> {

    /**
     * Hashing the two-element list gives equal prism pairs the same id, so cancellable and
     * cancelEffect refer to the same effects.
     */
    private fun caseKeyHash(caseState: PlayerPrism<*, *>, caseAction: PlayerPrism<*, *>) =
        listOf(caseState, caseAction).hashCode()

    private fun reduceUnmatched(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        val (parentState, parentEffect) = parentReducer.reduce(state, action)

        // This takes the first case, in map iteration order, whose state prism matches the state
        // before the parent ran. If none matches, the parent's result is returned unchanged.
        val currentCase = reducers.entries.firstOrNull { case ->
            val currentCaseState = (case.key.first as PlayerPrism<Any?, Any?>).get(stateLens.get(state))
            currentCaseState != null
        } ?: return parentState to parentEffect

        val parentCaseState = (currentCase.key.first as PlayerPrism<Any?, Any?>).get(stateLens.get(parentState))
        if (parentCaseState == null) {
            // State did not match but we still cleanup the previous active reducer
            return parentState to mergeAll(
                parentEffect,
                cancelEffect(caseKeyHash(currentCase.key.first, currentCase.key.second))
            )
        }

        return parentState to parentEffect
    }

    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        val sealedAction = actionPrism.get(action) ?: return reduceUnmatched(state, action)

        val matchedCase = reducers.entries
            .firstOrNull { (it.key.second as PlayerPrism<Any?, Any?>).get(sealedAction) != null }
            ?: run {
                // With no matching case, only the parent reducer runs, and no cancellation is
                // added.
                Timber.d("Action $sealedAction was send to sealed reducer with no associated reducer for that case.")
                return parentReducer.reduce(state, action)
            }

        val currentState = stateLens.get(state)

        @Suppress("UNCHECKED_CAST")
        val reducer = matchedCase.value as PlayerReducer<Any?, Any?>
        val (newAnyState, effect) = reducer.reduce(currentState, sealedAction)

        @Suppress("UNCHECKED_CAST")
        val newState = newAnyState as SealedState

        // The parent runs after the case reducer, so it sees the case's updated sealed state.
        val (parentState, parentEffect) = parentReducer.reduce(stateLens.set(state, newState), action)

        val parentCaseState = (matchedCase.key.first as PlayerPrism<Any?, Any?>).get(stateLens.get(parentState))
        if (parentCaseState == null) {
            // State did not match but we still cleanup the previous active reducer
            return parentState to mergeAll(
                parentEffect,
                cancelEffect(caseKeyHash(matchedCase.key.first, matchedCase.key.second))
            )
        }

        return parentState to mergeAll(
            parentEffect,
            effect.map { embedAction(action, it) }.cancellable(caseKeyHash(matchedCase.key.first, matchedCase.key.second), false)
        )
    }

    private fun embedAction(action: Action, sealedAction: Any?): Action {
        @Suppress("UNCHECKED_CAST")
        (actionPrism as PlayerPrism<Action, Any?>) // Unsafe but action must of this type by the reduce function above
        return actionPrism.set(action, sealedAction)
    }
}
