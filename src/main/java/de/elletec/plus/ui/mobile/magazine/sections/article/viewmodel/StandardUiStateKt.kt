/*
 * Derives view flags and the page error from a stream of StandardUiState, emitting one value per
 * upstream state with no filtering, so repeated values still reach collectors.
 */
package de.elletec.plus.ui.mobile.magazine.sections.article.viewmodel

import de.elletec.plus.ui.mobile.common.pageerror.PageLoadingError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Cold flow: upstream is collected anew on each collection here, and a state without a page error
 * emits null.
 */
public fun Flow<StandardUiState>.pageLoadingErrorFlow(): Flow<PageLoadingError?> = object : Flow<PageLoadingError?> {
    override suspend fun collect(collector: FlowCollector<PageLoadingError?>) {
        this@pageLoadingErrorFlow.collect { value ->
            collector.emit(value.pageError)
        }
    }
}

public fun Flow<StandardUiState>.showContentFlow(): Flow<Boolean> = object : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this@showContentFlow.collect { value ->
            collector.emit(!value.isLoading)
        }
    }
}

/**
 * A state both loading and refreshing emits false, so the skeleton outranks the refresh indicator.
 */
public fun Flow<StandardUiState>.showRefreshIndicatorFlow(): Flow<Boolean> = object : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this@showRefreshIndicatorFlow.collect { value ->
            collector.emit(value.isRefreshing && !value.isLoading)
        }
    }
}

/**
 * This is the exact inverse of showContentFlow, so for any state exactly one of skeleton or
 * content is shown.
 */
public fun Flow<StandardUiState>.showSkeletonFlow(): Flow<Boolean> = object : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        this@showSkeletonFlow.collect { value ->
            collector.emit(value.isLoading)
        }
    }
}
