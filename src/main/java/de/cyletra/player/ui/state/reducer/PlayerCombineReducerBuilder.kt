package de.cyletra.player.ui.state.reducer

class PlayerCombineReducerBuilder<State : Any, Action : Any> {

    /**
     * The order of adding is the order in which the built reducer runs them.
     */
    private val reducers = mutableListOf<PlayerReducer<State, Action>>()

    fun build(): PlayerReducer<State, Action> =
        PlayerCombinedReducer(this.reducers)

    fun <ScopedState : Any, ScopedAction : Any> addScopedReducers(
        state: PlayerLens<State, ScopedState>,
        action: PlayerPrism<Action, ScopedAction>,
        reducer: PlayerReducer<ScopedState, ScopedAction>
    ) {
        this.reducers += PlayerScopedReducer(state, action, reducer)
    }

    /**
     * This is a member extension, so it can only be called within the builder's scope.
     */
    fun PlayerReducer<State, Action>.addReducer() {
        reducers += this
    }
}
