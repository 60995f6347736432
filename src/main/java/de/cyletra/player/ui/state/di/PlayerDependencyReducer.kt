/*
 * Wraps a reducer so each reduce call runs with the given overrides merged onto the thread's
 * current collection, which is restored afterwards.
 */
package de.cyletra.player.ui.state.di

import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerReducer

internal class PlayerDependencyReducer<State : Any, Action : Any>(
    private val reducer: PlayerReducer<State, Action>,
    private val dependencies: (PlayerDependenciesCollection) -> Unit
) : PlayerReducer<State, Action> {

    override fun reduce(state: State, action: Action): Pair<State, PlayerEffect<Action>> {
        return withOverrides(dependencies) { this.reducer.reduce(state, action) }
    }
}
