/*
 * Collects reducers in order and builds a combined reducer that runs them one after another;
 * scoped reducers work on the lens-focused part of the state.
 */
package de.cyletra.player.ui.state.reducer

class PlayerCombineReducerBuilder<State : Any, Action : Any> {

    private val reducers = mutableListOf<PlayerReducer<State, Action>>()

    fun build(): PlayerReducer<State, Action> =
        PlayerCombinedReducer(this.reducers)

    fun <ScopedState : Any, ScopedAction : Any> addScoped(
        toScope: PlayerLens<State, ScopedState>,
        toId: PlayerPrism<Action, ScopedAction>,
        reducer: PlayerReducer<ScopedState, ScopedAction>
    ) {
        this.reducers += PlayerScopedReducer(toScope, toId, reducer)
    }

    fun addReducer(reducer: PlayerReducer<State, Action>) {
        reducers += reducer
    }
}
