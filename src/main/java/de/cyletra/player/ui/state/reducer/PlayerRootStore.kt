/*
 * Holds the current state in a StateFlow and pushes each dispatched action through the reducer
 * inside withDependencies, returning a StoreJob that wraps the last effect job. An action
 * dispatched while a pass is running is only queued in pendingActions and handled later in that
 * same pass. The running flag and the queue are shared by all these nested calls. Each Run effect
 * collects its flow on effectDispatcher and hands every emitted action back to runAction on
 * Dispatchers.Main.
 */
package de.cyletra.player.ui.state.reducer

import androidx.compose.runtime.Stable
import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.player.ui.state.di.withDependencies
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@Stable
internal class PlayerRootStore<State, Action>(
    initialState: State,
    override val scope: CoroutineScope,
    private val reducer: PlayerReducer<State, Action>,
    private val errorReporting: PlayerErrorReportingProvider,
    private val dependencies: PlayerDependenciesCollection,
    private val effectDispatcher: CoroutineDispatcher,
    private val isMainThreadBound: Boolean,
) : PlayerStore<State, Action> {

    private val stateFlow = MutableStateFlow(initialState)
    private val pendingActions = mutableListOf<Action>()

    private var running = false

    override val state: StateFlow<State> get() = stateFlow.asStateFlow()

    override fun dispatch(action: Action): StoreJob {
        return StoreJob(runAction(action, scope))
    }

    private fun runAction(action: Action, scope: CoroutineScope?): Job? {
        return withDependencies(dependencies) {
            processActions(action, scope)
        }
    }

    /**
     * When called during a pass, it only queues the action and returns null. For example, if A's
     * reducer returns Send(B), B is queued at index 1 and reduced against the state A produced.
     */
    private fun processActions(action: Action, scope: CoroutineScope?): Job? {
        pendingActions.add(action)
        if (running) return null

        var state = stateFlow.value
        running = true

        val scopeOrDefault = scope ?: this.scope

        // Only the last action's effect survives here. A later None or Send overwrites an earlier
        // Run job with null.
        var lastJob: Job? = null
        try {
        // Actions queued by nested dispatches while reducing are processed in the same pass
        var i = 0
        while (i < pendingActions.size) {
            // Each reduce gets the state left by the previous action, not the flow's value, which
            // is only written after the loop.
            val (newState, effect) = reducer.reduce(state, pendingActions[i])
            state = newState

            lastJob = when (effect) {
                is PlayerEffect.None -> null
                is PlayerEffect.Send -> runAction(effect.action, scopeOrDefault)
                is PlayerEffect.Run -> scopeOrDefault.launch {
                    try {
                        effect.actions
                            .flowOn(effectDispatcher)
                            .collect { action -> withContext(Dispatchers.Main) { runAction(action, this@launch) } }
                    } catch (e: CancellationException) {
                        // Cancellation is expected and not reported
                    } catch (e: Throwable) {
                        // The label names the action that started this pass, not necessarily the
                        // action whose effect failed.
                        errorReporting.report(e, "Unhandled error from $action")
                    }
                }
            }
            i++
        }
        // The state is published once per pass, after every queued action. If a reducer throws,
        // nothing is published.
        stateFlow.value = state
        } finally {
            // Clearing the queue and the flag in finally means a throwing reducer does not leave
            // later dispatches stuck in the queue.
            pendingActions.clear()
            running = false
        }
        return lastJob
    }
}
