package de.elletec.plus.ui.common.general.loading.refresh

import de.elletec.plus.utils.core.loading.LoadEvent
import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach

/**
 * A [Refreshable2] owned by a [ViewModelDelegate]: it loads in the delegate's [scope], and [onError]
 * (when given) is told of every error event of the loader.
 */
fun <T> createRefreshable(
    parentElement: ViewModelDelegate,
    scope: CoroutineScope,
    onError: ((AppError) -> Unit)?,
    loader: () -> Flow<LoadEvent<T>>,
): Refreshable2<T> = Refreshable2(scope) { _ ->
    loader().onEach { event -> if (event is LoadEvent.Error) onError?.invoke(event.error) }
}

/** The data of every state that has some. */
@Suppress("UNCHECKED_CAST")
fun <T> Flow<RefreshLoadingState<T>>.data(): Flow<T> = mapNotNull { state -> state.extractData() as T? }

/** The error of every state, null where it has none. */
fun <T> Flow<RefreshLoadingState<T>>.errorOrNull(): Flow<AppError?> = map { state -> state.extractError() }

/** Whether each state is loading. */
fun <T> Flow<RefreshLoadingState<T>>.isLoading(): Flow<Boolean> = map { state -> state.isLoading() }
