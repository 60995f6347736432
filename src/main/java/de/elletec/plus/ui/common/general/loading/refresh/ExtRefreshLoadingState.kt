/*
 * Turns a flow of refresh loading states into filtered or projected flows, and defines the three
 * per-state mappings those flows share. Each extension returns a cold wrapper flow. Its collect
 * subscribes upstream only when it is collected, wrapping the downstream collector in one of the
 * collector classes. Those collectors call extractData, extractError or isLoading on every state
 * they receive. No state is kept between emissions, so each collection is independent of any
 * other.
 */
package de.elletec.plus.ui.common.general.loading.refresh

import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Each flow below forwards the upstream states through the matching collector.
fun Flow<RefreshLoadingState<*>>.filterResultOrError(): Flow<RefreshLoadingState<*>> =
    object : Flow<RefreshLoadingState<*>> {
        override suspend fun collect(collector: FlowCollector<RefreshLoadingState<*>>) {
            this@filterResultOrError.collect(FilterResultOrErrorCollector(collector))
        }
    }

/**
 * Drops Initial.Loading but keeps every Data and every Initial.Error, whatever their loading flag.
 */
fun Flow<RefreshLoadingState<*>>.validStatesFlow(): Flow<RefreshLoadingState<*>> =
    object : Flow<RefreshLoadingState<*>> {
        override suspend fun collect(collector: FlowCollector<RefreshLoadingState<*>>) {
            this@validStatesFlow.collect(ValidStatesFlowCollector(collector))
        }
    }

/**
 * Keeps every Initial.Error, plus Data that has finished loading and carries an error.
 */
fun Flow<RefreshLoadingState<*>>.filterError(): Flow<RefreshLoadingState<*>> =
    object : Flow<RefreshLoadingState<*>> {
        override suspend fun collect(collector: FlowCollector<RefreshLoadingState<*>>) {
            this@filterError.collect(FilterErrorCollector(collector))
        }
    }

fun Flow<RefreshLoadingState<*>>.dataFlow(): Flow<Any> =
    object : Flow<Any> {
        override suspend fun collect(collector: FlowCollector<Any>) {
            this@dataFlow.collect(DataFlowCollector(collector))
        }
    }

/**
 * Only Data carries a payload; both Initial states yield null, which dataFlow then drops.
 */
fun RefreshLoadingState<*>.extractData(): Any? =
    when (this) {
        is RefreshLoadingState.Data -> {
            this.data
        }

        is RefreshLoadingState.Initial.Error -> {
            null
        }

        RefreshLoadingState.Initial.Loading -> {
            null
        }
    }

fun Flow<RefreshLoadingState<*>>.isLoadingFlow(): Flow<Boolean> =
    object : Flow<Boolean> {
        override suspend fun collect(collector: FlowCollector<Boolean>) {
            this@isLoadingFlow.collect(IsLoadingFlowCollector(collector))
        }
    }

fun Flow<RefreshLoadingState<*>>.errorFlow(): Flow<AppError> =
    object : Flow<AppError> {
        override suspend fun collect(collector: FlowCollector<AppError>) {
            this@errorFlow.collect(ErrorFlowCollector(collector))
        }
    }

/**
 * Data returns its error field, which may be null; Initial.Error returns its own error;
 * Initial.Loading has none.
 */
fun RefreshLoadingState<*>.extractError(): AppError? =
    when (this) {
        is RefreshLoadingState.Data -> {
            this.error
        }

        is RefreshLoadingState.Initial.Error -> {
            this.error
        }

        RefreshLoadingState.Initial.Loading -> {
            null
        }
    }

fun Flow<RefreshLoadingState<*>>.errorOrNullFlow(): Flow<AppError?> =
    object : Flow<AppError?> {
        override suspend fun collect(collector: FlowCollector<AppError?>) {
            this@errorOrNullFlow.collect(ErrorOrNullFlowCollector(collector))
        }
    }

/**
 * Initial.Loading always reads true and Initial.Error false; Data reports its own flag, so Data
 * can read true while a refresh runs.
 */
fun RefreshLoadingState<*>.isLoading(): Boolean =
    when (this) {
        is RefreshLoadingState.Data -> {
            this.isLoading
        }

        is RefreshLoadingState.Initial.Error -> {
            false
        }

        RefreshLoadingState.Initial.Loading -> {
            true
        }
    }
