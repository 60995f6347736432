/*
 * Wraps a PlayerRootStore that is built in preview mode and passes its scope, state and dispatch
 * through unchanged, so callers can use it like any other PlayerStore. The caller's dependencies
 * lambda runs on a fresh PREVIEW-mode PlayerDependenciesCollection before the root store is built.
 * Errors are printed to standard output, and breadcrumbs and tab values are dropped.
 */
package de.cyletra.player.ui.state.reducer

import de.cyletra.player.ui.state.di.PlayerDependenciesCollection
import de.cyletra.vp2gen.error.PlayerErrorReportingProvider

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.flow.StateFlow

internal class PreviewStore<State, Action>(
    initialState: State,
    reducer: PlayerReducer<State, Action>,
    dependencies: PlayerDependenciesCollection.() -> Unit = { }
) : PlayerStore<State, Action> {

    // Runs on GlobalScope with the main dispatcher, so its work is not tied to any
    // screen's lifecycle.
    private val rootStore: PlayerRootStore<State, Action> = PlayerRootStore(
        initialState = initialState,
        scope = GlobalScope,
        reducer = reducer,
        errorReporting = PrintlnErrorReporter,
        dependencies = PlayerDependenciesCollection(mode = PlayerDependenciesCollection.Mode.PREVIEW).apply(dependencies),
        effectDispatcher = Dispatchers.Main,
        isMainThreadBound = true
    )

    override val scope: CoroutineScope
        get() = rootStore.scope

    override val state: StateFlow<State>
        get() = rootStore.state

    // Delegates directly and returns the root store's StoreJob, with no extra queueing or
    // filtering here.
    override fun dispatch(action: Action): StoreJob = rootStore.dispatch(action)

    private object PrintlnErrorReporter : PlayerErrorReportingProvider {
        // String templates render a null info as the text "null", so the message still prints.
        override fun report(throwable: Throwable, info: String?) = println("Store received Error $throwable, with $info")

        override fun leaveBreadcrumb(breadcrumb: String) = Unit

        override fun addToTab(tab: String, key: String, value: String, printInDebugLog: Boolean) = Unit
    }
}
