package de.cyletra.vp2gen.extension

import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.launch

/**
 * Collect a flow of any data in a coroutine scope and run the collecting upon calling
 */
fun <T> Flow<T>.collectIn(scope: CoroutineScope, collector: FlowCollector<T>) {
    // Returns at once. The Job is discarded, so collection stops only when the scope is cancelled
    // or the flow completes.
    scope.launch { collect(collector) }
}

/**
 * Creates an [Flow] from a [Deferred].
 *
 * The deferred value is cancelled when the resulting flow is cancelled.
 */
fun <T> flowFrom(deferred: Deferred<T>): Flow<T> = flow {
    try {
        emit(deferred.await())
    } catch (cause: CancellationException) {
        deferred.cancel()
        // Rethrown so the flow still ends as cancelled rather than completing normally.
        throw cause
    }
}
