/*
 * Adapts a plain (state, action) function into a PlayerReducer by forwarding each reduce call to
 * it unchanged.
 */
package de.cyletra.player.ui.state.reducer

internal class PlayerReduce<State, Action>(
    private val reducer: (State, Action) -> Pair<State, PlayerEffect<Action>>
) : PlayerReducer<State, Action> {
    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        return reducer(state, action)
    }
}
