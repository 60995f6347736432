package de.cyletra.player.ui.state.reducer

/**
 * Runs the reducers in order, each one on the state left by the one before, and merges their effects.
 */
internal class PlayerCombinedReducer<State : Any, Action : Any>(
    private val reducers: List<PlayerReducer<State, Action>>
) : PlayerReducer<State, Action> {

    override fun reduce(
        state: State,
        action: Action
    ): Pair<State, PlayerEffect<Action>> {

        val effects = mutableListOf<PlayerEffect<Action>>()
        var nextState = state

        reducers.forEach { reducer ->
            val (nextState2, effect) = reducer.reduce(nextState, action)
            nextState = nextState2
            // Effects are merged in the same order in which the reducers ran.
            effects.add(effect)
        }
        return nextState to mergeAll(effects)
    }
}
