package de.cyletra.player.ui.state.reducer

/**
 * A fun interface, so a lambda can act as a reducer. withoutEffects ignores this reducer's logic,
 * and reduceWithoutEffects returns the input state unchanged.
 */
fun interface PlayerReducer<State, Action> {

    /**
     * Reduces the [state] with the [action] into a new state and an effect.
     *
     * @param state The current state
     * @param action The received action
     * @return The new state and the effect to run
     */
    fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>>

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
