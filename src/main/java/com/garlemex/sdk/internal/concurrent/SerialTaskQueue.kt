/*
 * Runs queued RequestTasks one at a time. onCancelled starts runLoop on executor. runLoop records
 * its own thread and takes tasks from a bounded queue. It submits each task with a fresh
 * taskFactory value on taskExecutor, then blocks on the returned future before reporting to the
 * task's callback. onStateChanged enqueues tasks. A task whose isRunning is true first cancels
 * every pending task and the current future. When the loop exits, the tasks still queued receive
 * CancellationException.
 */
package com.garlemex.sdk.internal.concurrent

import com.garlemex.sdk.internal.core.concurrent.executeOn
import java.util.concurrent.ArrayBlockingQueue
import java.util.concurrent.BlockingQueue
import java.util.concurrent.CancellationException
import java.util.concurrent.ExecutionException
import java.util.concurrent.Executor
import java.util.concurrent.FutureTask
import java.util.concurrent.atomic.AtomicReference

/**
 * Task queue whose tasks are run one at a time by a worker loop started
 * on [executor]. Each task is given [taskExecutor], which will provide
 * a thread used to run the delegate task.
 */
internal class SerialTaskQueue<T>(
    private val taskFactory: () -> T,
    private val executor: Executor,
    private val taskExecutor: Executor,
    queueSize: Int = 100,
) : TaskObserver<T> {

    private val queue: BlockingQueue<RequestTask<T>> = ArrayBlockingQueue(queueSize)

    private val currentTask: AtomicReference<FutureTask<*>?> = AtomicReference()
    /**
     * Holds a supplier of the worker thread. Null means no loop. The placeholder set by
     * onCancelled counts as running for isRunning but yields no thread.
     */
    private val workerThread: AtomicReference<(() -> Thread?)?> = AtomicReference()

    private val workerLoop = Runnable { runLoop() }

    private fun runLoop() {
        val thread = Thread.currentThread()
        workerThread.set { thread }
        while (true) {
            val localWorkerThread = getWorkerThread()
            if (localWorkerThread == null || localWorkerThread.isInterrupted) {
                break
            }
            var task: RequestTask<T>? = null
            try {
                task = queue.take()
                val future = task.submit(taskFactory(), taskExecutor)
                currentTask.set(future)

                // Blocks until the delegate finishes. If onStateChanged cancels the future, get
                // throws CancellationException, which the generic catch reports as an error.
                future?.get()

                task.callback.onSuccess(Unit)
            } catch (e: InterruptedException) {
                // Restores the interrupt flag so the check at the loop head ends the loop.
                getWorkerThread()?.interrupt()
                task?.callback?.onError(CancellationException())
            } catch (e: ExecutionException) {
                // Reports the underlying Exception. A null or non-Exception cause reports the
                // ExecutionException itself.
                task?.callback?.onError((e.cause as? Exception) ?: e)
            } catch (e: Exception) {
                task?.callback?.onError(e)
            } finally {
                currentTask.set(null)
            }
        }
        workerThread.set(null)
        cancelPending()
    }

    private fun getWorkerThread() = workerThread.get()?.invoke()

    private fun isRunning(): Boolean {
        return workerThread.get() != null
    }

    @Synchronized
    private fun cancelPending() {
        queue.forEach {
            it.callback.onError(CancellationException())
        }
        queue.clear()
    }

    override fun onCancelled() {
        // Placeholder that returns no thread until the worker loop has started
        if (workerThread.compareAndSet(null) { null }) {
            workerLoop.executeOn(executor)
        }
    }

    @Synchronized
    override fun onStateChanged(task: RequestTask<*>) {
        if (!isRunning()) {
            task.callback.onError(CancellationException())
            return
        }
        if (task.isRunning) {
            cancelPending()
            currentTask.get()?.cancel(true)
        }
        // ArrayBlockingQueue.add throws IllegalStateException once queueSize tasks are already
        // waiting.
        @Suppress("UNCHECKED_CAST")
        queue.add(task as RequestTask<T>)
    }
}
