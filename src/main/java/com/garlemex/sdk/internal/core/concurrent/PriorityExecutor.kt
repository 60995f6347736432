/*
 * Runs PrioritizedRunnable tasks on a ThreadPoolExecutor whose work queue is a
 * PriorityBlockingQueue, so tasks waiting for a thread are taken in PrioritizedFuture.compareTo
 * order. submit wraps each task in a PrioritizedFuture before calling execute, because the queue
 * compares its elements. create builds the pool with a thread factory that numbers its threads.
 */
package com.garlemex.sdk.internal.core.concurrent

import java.util.concurrent.Future
import java.util.concurrent.FutureTask
import java.util.concurrent.PriorityBlockingQueue
import java.util.concurrent.ThreadFactory
import java.util.concurrent.ThreadPoolExecutor
import java.util.concurrent.TimeUnit
import java.util.concurrent.atomic.AtomicInteger

/**
 * Thread pool whose waiting tasks run by priority (highest first), then by sequence (lowest first).
 */
internal class PriorityExecutor private constructor(
    corePoolSize: Int,
    maximumPoolSize: Int,
    keepAliveTime: Long,
    unit: TimeUnit,
    threadFactory: ThreadFactory,
) : ThreadPoolExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit, PriorityBlockingQueue(), threadFactory) {

    private class PrioritizedFuture(val task: PrioritizedRunnable<*>) :
        FutureTask<Unit>(task, Unit), Comparable<PrioritizedFuture> {
        override fun compareTo(other: PrioritizedFuture): Int {
            // The operands are swapped so that the higher priority sorts first. For priorities 5
            // and 2, the task with 5 compares below the one with 2, so the queue takes it first.
            val byPriority = other.task.priority().compareTo(task.priority())
            // When priorities are equal, the lower sequence comes first, so sequence 3 runs before
            // sequence 7.
            return if (byPriority != 0) byPriority else task.sequence().compareTo(other.task.sequence())
        }
    }

    fun submit(task: PrioritizedRunnable<*>): Future<*> {
        val future = PrioritizedFuture(task)
        execute(future)
        return future
    }

    companion object {
        fun create(
            corePoolSize: Int,
            maximumPoolSize: Int,
            keepAliveTime: Long,
            unit: TimeUnit,
            name: String,
            daemon: Boolean,
        ): PriorityExecutor {
            // One counter is shared by all threads of this pool, so their names run name-1, name-2
            // and so on.
            val count = AtomicInteger()
            return PriorityExecutor(corePoolSize, maximumPoolSize, keepAliveTime, unit) { runnable ->
                Thread(runnable, "$name-${count.incrementAndGet()}").apply { isDaemon = daemon }
            }
        }
    }
}
