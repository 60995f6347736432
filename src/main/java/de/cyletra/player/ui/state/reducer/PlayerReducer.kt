package de.cyletra.player.ui.state.reducer

/**
 * A reducer writes either reduce or body (a reducer built from others). withoutEffects ignores
 * this reducer's logic, and reduceWithoutEffects returns the input state unchanged.
 */
interface PlayerReducer<State, Action> {

    /**
     * Reduces the [state] with the [action] into a new state and an effect.
     *
     * @param state The current state
     * @param action The received action
     * @return The new state and the effect to run
     */
    fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> =
        body().reduce(state, action)

    /**
     * The reducer this one is built from; used by [reduce] when a reducer does not write its own.
     */
    fun body(): PlayerReducer<State, Action> =
        throw NotImplementedError("${this::class.simpleName} writes neither reduce nor body")

    /**
     * Gets a reducer that keeps the state as it is and creates no effect.
     *
     * @return A reducer without effects
     */
    fun withoutEffects(): PlayerReducer<State, Action> = fromFunction { state, _ ->
        state to PlayerEffect.none()
    }

    /**
     * Reduces the [state] with the [action] using [withoutEffects]
     *
     * @param state The current state
     * @param action The received action
     * @return The unchanged state and no effect
     */
    fun reduceWithoutEffects(state: State, action: Action): Pair<State, PlayerEffect<Action>> =
        withoutEffects().reduce(state, action)

}
