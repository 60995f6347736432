package de.elletec.plus.ui.common.extensions

import kotlinx.coroutines.flow.Flow

/** The six-flow [combine] under the name the audiobook discover view model imports. */
fun <T1, T2, T3, T4, T5, T6, R> combineStates(
    flow1: Flow<T1>,
    flow2: Flow<T2>,
    flow3: Flow<T3>,
    flow4: Flow<T4>,
    flow5: Flow<T5>,
    flow6: Flow<T6>,
    transform: suspend (T1, T2, T3, T4, T5, T6) -> R,
): Flow<R> = combine(flow1, flow2, flow3, flow4, flow5, flow6, transform)
