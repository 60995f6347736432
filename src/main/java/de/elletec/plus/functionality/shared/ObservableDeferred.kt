/*
 * Shares one run of a suspend function among callers awaiting at the same time. Once every caller
 * has returned, the next await starts a fresh run on the given dispatcher.
 */
package de.elletec.plus.functionality.shared

import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Job
import kotlinx.coroutines.async

internal open class ObservableDeferred<T>(
  dispatcher: CoroutineDispatcher,
  val fn: suspend () -> T
) {
  private var deferred: Deferred<T>? = null
  private val scope = CoroutineScope(Job() + dispatcher)
  /**
   * Counts the callers currently inside await. The finally block brings it back to zero once each
   * caller has finished or failed, and only then can a new run begin.
   */
  private val waiterCount = AtomicInteger(0)

  suspend fun await(): T {
    // the first waiter starts the computation, later waiters share its result
    val current = synchronized(this) {
      if (waiterCount.incrementAndGet() == 1) {
        deferred = scope.async { fn() }
      }
      deferred!!
    }
    try {
      return current.await()
    } finally {
      waiterCount.decrementAndGet()
    }
  }
}
