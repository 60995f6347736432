package de.elletec.plus.ui.common.general.loading.refresh

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.filterNot

/**
 * Drops the states in which a load is running, so collectors only see settled states.
 */
fun <T> Flow<RefreshLoadingState<T>>.skipLoading(): Flow<RefreshLoadingState<T>> =
    filterNot { it.isLoading() }

/**
 * The last loaded data, or null while nothing has loaded yet.
 */
val <T> RefreshLoadingState<T>.success: T?
    get() = (this as? RefreshLoadingState.Data<T>)?.data
