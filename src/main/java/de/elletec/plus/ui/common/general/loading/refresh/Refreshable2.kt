/*
 * Turns a stream of load requests into one shared state. Each request runs the loader, and every
 * event it emits is folded into the previous RefreshLoadingState, so data from an earlier load
 * outlives later refreshes and failures. The state starts lazily in the given scope.
 */
package de.elletec.plus.ui.common.general.loading.refresh

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.scan
import kotlinx.coroutines.flow.stateIn

/**
 * Loads data through [loader] once and again on every [refresh] (the loader's argument tells
 * whether the load is a forced refresh), folding its events into a [RefreshLoadingState]: the
 * last data stays visible while a refresh loads or fails.
 */
class Refreshable2<T>(
    scope: CoroutineScope,
    loader: (Boolean) -> Flow<LoadEvent<T>>,
) {
    /**
     * The replay of one keeps the false emitted here until someone subscribes, so the first
     * collector of state still starts the initial, unforced load.
     */
    private val refreshRequests = MutableSharedFlow<Boolean>(replay = 1).apply { tryEmit(false) }

    /**
     * scan comes after flatMapLatest, so its accumulated state carries over from one load to the
     * next, while each new request cancels the loader that is still running. For example,
     * Success(A) gives Data(A, null, false), a refresh's Loading gives Data(A, null, true), and an
     * Error e then gives Data(A, e, false).
     */
    val state: StateFlow<RefreshLoadingState<T>> =
        refreshRequests
            .flatMapLatest { forced -> loader(forced) }
            .scan<LoadEvent<T>, RefreshLoadingState<T>>(RefreshLoadingState.Initial.Loading) { state, event ->
                state.next(event)
            }.stateIn(scope, SharingStarted.Lazily, RefreshLoadingState.Initial.Loading)

    fun getFlow(): Flow<RefreshLoadingState<T>> = state

    fun refresh() {
        refreshRequests.tryEmit(true)
    }

    private fun RefreshLoadingState<T>.next(event: LoadEvent<T>): RefreshLoadingState<T> =
        when (event) {
            is LoadEvent.Success -> RefreshLoadingState.Data(event.data, error = null, isLoading = false)
            is LoadEvent.Error ->
                if (this is RefreshLoadingState.Data) {
                    copy(error = event.error, isLoading = false)
                } else {
                    // With no earlier data there is nothing to keep, so the state becomes
                    // Initial.Error, and the next Loading turns it back into Initial.Loading.
                    RefreshLoadingState.Initial.Error(event.error)
                }
            LoadEvent.Loading ->
                if (this is RefreshLoadingState.Data) copy(isLoading = true) else RefreshLoadingState.Initial.Loading
        }
}

/**
 * The state lives in viewModelScope, so collection stops when the view model is cleared.
 */
fun <T> createRefreshable2(
    parentElement: ViewModel,
    loader: (Boolean) -> Flow<LoadEvent<T>>,
): Refreshable2<T> = Refreshable2(parentElement.viewModelScope, loader)
