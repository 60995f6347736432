package com.garlemex.sdk.internal.core.concurrent

/**
 * A task that a [PriorityExecutor] orders: higher priority first, then lower sequence first.
 */
internal interface PrioritizedRunnable<T : PrioritizedRunnable<T>> : Runnable {
    fun priority(): Int

    fun sequence(): Long

    fun tag(): Any
}
