/*
 * Builds lazy chains of FutureTasks. Each combinator wraps the source in a HookedFutureTask whose
 * body calls await. await runs the source on the current thread and then gets its result;
 * FutureTask.run does nothing if the task already ran or is running. Running the outermost task,
 * for example via executeOn, therefore drives the whole chain. Each wrapper is also given a lambda
 * that cancels the source with interruption.
 */
@file:JvmName("FutureTasks")

package com.garlemex.sdk.internal.core.concurrent

import com.garlemex.sdk.common.DeezerCallback
import com.garlemex.sdk.common.DeezerTask
import com.garlemex.sdk.internal.concurrent.HookedFutureTask
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask

fun <T> FutureTask<T>.onSuccess(callback: DeezerCallback<T>): FutureTask<T> {
    // If callback.onSuccess throws, the onFailure layer receives that exception and passes it to
    // onError as well.
    return thenApply { callback.onSuccess(it) }.onFailure(callback::onError)
}

/**
 * Applies a function to the successful result, leaving the original result unchanged
 * and given to the next task.
 */
fun <T, R> FutureTask<T>.thenApply(function: (T) -> R): FutureTask<T> {
    return HookedFutureTask({
        val result = await()
        function(result)
        result
    }, { cancel(true) })
}

fun <T> FutureTask<T>.ignoreResult(): FutureTask<Unit> {
    return thenMap { }
}

fun <T> FutureTask<T>.onFailure(function: (Exception) -> Unit): FutureTask<T> {
    return HookedFutureTask({
        try {
            this.await()
        } catch (e: Exception) {
            function(e)
            // Rethrows so the wrapper still fails after function has seen the error.
            throw e
        }
    }, { cancel(true) })
}

fun <T, R> FutureTask<T>.thenMap(function: (T) -> R): FutureTask<R> {
    return HookedFutureTask({ await().let(function) }, { cancel(true) })
}

fun <T> FutureTask<T>.executeOn(executor: Executor): FutureTask<T> {
    executor.execute(this)
    return this
}

fun <T> FutureTask<T>.await(): T {
    return awaitUnwrapped()
}

fun <T, R> FutureTask<Iterable<T>>.mapList(function: (T) -> R): FutureTask<List<R>>  {
    return thenMap { l -> l.map(function) }
}

private fun <T> FutureTask<T>.runAndGet(): T {
    run()
    return get()
}

// Rethrows the cause of an ExecutionException when it is an Exception
private fun <T> FutureTask<T>.awaitUnwrapped(): T {
    try {
        return runAndGet()
    } catch (e: ExecutionException) {
        // A null or non-Exception cause leaves the ExecutionException itself to be thrown.
        throw e.cause.let { it as? Exception } ?: e
    }
}

fun <T, R> FutureTask<T>.thenFlatMap(function: (T) -> FutureTask<R>): FutureTask<R> {
    var innerTask: FutureTask<R>? = null
    return HookedFutureTask({
        val result = await()
        val task = function(result)
        innerTask = task
        task.await()
    }, {
        // Cancels the inner task only if function has already produced it.
        innerTask?.cancel(true)
        cancel(true)
    })
}

/**
 * Yields function's value, possibly null, in place of the failure.
 */
fun <T> FutureTask<T>.recover(function: (Exception) -> T?): FutureTask<T?> {
    return HookedFutureTask({
        try {
            this.await()
        } catch (e: Exception) {
            function(e)
        }
    }, { cancel(true) })
}

fun FutureTask<*>.toDeezerTask(): DeezerTask = object : DeezerTask() {
    override fun cancel() {
        super.cancel()
        this@toDeezerTask.cancel(true)
    }

    override fun isCancelled(): Boolean {
        return this@toDeezerTask.isCancelled
    }

    // A task that has not started yet also counts as running, since only completion makes isDone
    // true.
    override fun isRunning(): Boolean {
        return !this@toDeezerTask.isDone
    }
}
