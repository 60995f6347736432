package de.elletec.plus.entities.extensions

import kotlinx.coroutines.Job
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.onCompletion
import kotlinx.coroutines.launch

/**
 * Filters the values of the flow for the provided [filterFunction].
 *
 * @param filterFunction Values for which this predicate returns true are kept.
 */
fun <T> Flow<Iterable<T>>.filterIterable(filterFunction: suspend (T) -> Boolean): Flow<List<T>> {
    return object : Flow<List<T>> {
        override suspend fun collect(collector: FlowCollector<List<T>>) {
            this@filterIterable.collect { iterable ->
                val filteredDevices = mutableListOf<T>()
                iterable.forEach { device: T ->
                    val emit = filterFunction.invoke(device)
                    if (emit) {
                        filteredDevices.add(device)
                    }
                }
                // One list per upstream iterable, emitted even when empty.
                collector.emit(filteredDevices)
            }
        }
    }
}

/**
 * Maps the values of the flow for the provided [mapperFunction].
 *
 */
fun <T, O> Flow<Iterable<T>>.mapIterable(mapperFunction: suspend (T) -> O): Flow<List<O>> {
    return object : Flow<List<O>> {
        override suspend fun collect(collector: FlowCollector<List<O>>) {
            this@mapIterable.collect { iterable ->
                val filteredDevices = mutableListOf<O>()
                iterable.forEach { device: T ->
                    val emit = mapperFunction.invoke(device)
                    filteredDevices.add(emit)
                }
                collector.emit(filteredDevices)
            }
        }
    }
}

/**
 * Returns a flow that invokes the given [action] *after* the [predicate] has first matched an element of the flow
 * and *before* the appropriate value of the upstream flow will be emitted downstream.
 *
 */
fun <T> Flow<T>.onEachAfter(predicate: suspend (T) -> Boolean, action: suspend (T) -> Unit): Flow<T> = flow {
    var matched = false
    collect { value ->
        if (matched) {
            action(value)
        } else {
            // After the first match, predicate is no longer called and action runs for every later
            // value.
            if (predicate.invoke(value)) {
                matched = true
                action(value)
            }
        }
        // Every value is emitted, matched or not, after any action.
        return@collect emit(value)
    }
}

/**
 * Returns a flow that emits only the first item emitted by the upstream flow during sequential time windows of a specified [throttleDuration].
 *
 */
fun <T> Flow<T>.throttleFirst(throttleDuration: Long): Flow<T> {
    // Starts out completed so that the first value is let through.
    val initialJob = Job()
    initialJob.complete()
    // Created once per throttleFirst call, so every collector of the returned flow shares this one
    // throttle window.
    var job: Job = initialJob
    return flow {
        coroutineScope {
            onCompletion {
                // Without this cancel, coroutineScope would wait for the pending delay child,
                // keeping the flow open up to throttleDuration after upstream ends.
                job.cancel()
            }.collect { value ->
                if (job.isActive) return@collect
                emit(value)
                // The window starts only after emit returns. With 500 ms, values at 0, 100 and 600
                // ms emit 0 and 600.
                job = launch { delay(throttleDuration) }
            }
        }
    }
}
