package de.cyletra.player.ui.state.reducer

import androidx.compose.runtime.Stable
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.StateFlow

/**
 * Store that reflects a "scoped" or "case"ed version of a bigger store
 * Rather than itself holding any state it will just reach into its parent
 * and use mappings to generate its state from the parent's state.
 */
@Stable
internal class ScopedStore<ParentState, ParentAction, State, Action>(
    private val parent: PlayerStore<ParentState, ParentAction>,
    override val scope: CoroutineScope,
    private val stateMap: (StateFlow<ParentState>) -> StateFlow<State>,
    private val actionMap: (Action) -> ParentAction,
) : PlayerStore<State, Action> {

    /**
     * The mapping runs on first read, and later accesses return that cached StateFlow rather than
     * building a new one.
     */
    override val state: StateFlow<State> by lazy { stateMap(parent.state) }

    /**
     * Forwards the mapped action upward, so nested scopes reach the root through each parent in
     * turn.
     */
    override fun dispatch(action: Action): StoreJob {
        return parent.dispatch(actionMap(action))
    }
}
