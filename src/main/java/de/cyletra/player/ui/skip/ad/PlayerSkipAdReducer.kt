/*
 * Reduces skip presses: SkipPressed keeps the state and yields an effect that calls skip on the
 * skip-ad API from the dependencies.
 */
package de.cyletra.player.ui.skip.ad

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.dependencyByKeyPath
import de.cyletra.player.ui.state.reducer.PlayerEffect
import de.cyletra.player.ui.state.reducer.PlayerReducer

class PlayerSkipAdReducer :
    PlayerReducer<PlayerSkipAdReducer.State, PlayerSkipAdReducer.Action> {

    private val skipAdUseCase by dependencyByKeyPath(::resolveSkipAdApi)
    private fun resolveSkipAdApi(withDependencies: PlayerDependenciesCollection): PlayerSkipAdApi {
        return withDependencies.skipAdApi
    }

    /**
     * Carries no data, so the state stays the same object.
     */
    object State

    sealed interface Action {
        object SkipPressed : Action
    }

    override fun reduce(
        state: State,
        action: Action
    ): Pair<State, PlayerEffect<Action>> = state to when (action) {
        is Action.SkipPressed -> PlayerEffect.run<Action> {
            // reduce only wraps this call, so nothing is skipped until the effect runs.
            skipAdUseCase.skip()
        }
    }
}
