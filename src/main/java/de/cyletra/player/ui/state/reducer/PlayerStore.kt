/*
 * Defines a store: a state StateFlow, a coroutine scope, and dispatch, which takes an action and
 * returns a StoreJob. The create factory builds the root store. scope and scopeCase build child
 * stores that read a mapped view of this store's state and pass each child action, converted to a
 * parent action, up to this store. Child state flows are shared eagerly in this store's scope.
 */
package de.cyletra.player.ui.state.reducer

import androidx.compose.runtime.Stable
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.stateIn

@Stable
interface PlayerStore<State, Action> {
    companion object {
        /**
         * The dependencies lambda runs once, while create runs, on a fresh collection before it
         * goes to the root store; effectDispatcher defaults to Dispatchers.Default.
         */
        fun <State, Action> create(
            initialState: State,
            scope: CoroutineScope,
            reducer: PlayerReducer<State, Action>,
            errorReporting: PlayerErrorReportingProvider,
            effectDispatcher: CoroutineDispatcher = Dispatchers.Default,
            dependencies: (PlayerDependenciesCollection) -> Unit = {},
        ): PlayerStore<State, Action> = PlayerRootStore(
            initialState,
            scope,
            reducer,
            errorReporting,
            PlayerDependenciesCollection().also {
                dependencies.invoke(it)
            },
            effectDispatcher,
            false,
        )
    }

    public val scope: CoroutineScope

    /**
     * The child's initial value is state applied to the parent's current value, so readers see a
     * matching value at once; for example, with state = { it.volume } and parent volume 5, the
     * child starts at 5. state therefore runs once up front and again on each parent emission.
     */
    public fun <ChildState, ChildAction> scope(
        state: (State) -> ChildState,
        action: (ChildAction) -> Action,
    ): PlayerStore<ChildState, ChildAction> {
        // ScopedStore builds the mapped flow only when its state is first read.
        return ScopedStore(
            parent = this,
            scope = scope,
            stateMap = { flow ->
                flow.map { state(it) }.stateIn(scope, SharingStarted.Eagerly, state(flow.value))
            },
            actionMap = action,
        )
    }

    public val state: StateFlow<State>

    public fun <ChildState, ChildAction> scopeCase(
        toLocalState: PlayerPrism<State, ChildState>,
        fromLocalAction: (ChildAction) -> Action,
        fromLocalState: ChildState,
    ): PlayerStore<ChildState, ChildAction> {
        // Parent states the prism does not match are dropped, so the child keeps its last matched
        // value; fromLocalState is shown only until the parent first matches.
        return ScopedStore(
            parent = this,
            scope = scope,
            stateMap = { flow ->
                flow.mapNotNull { toLocalState.get(it) }.stateIn(
                    scope = scope,
                    started = SharingStarted.Eagerly,
                    initialValue = fromLocalState
                )
            },
            actionMap = fromLocalAction,
        )
    }

    /**
     * The returned StoreJob lets the caller wait for the effect this action started.
     */
    public fun dispatch(action: Action): StoreJob
}
