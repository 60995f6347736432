package de.elletec.plus.functionality.shared.core.request.counter.abstractions

import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounter
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterType
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterWarning
import kotlinx.coroutines.flow.Flow

/**
 * Backs every use case in this package. Each one forwards a single call here without extra logic,
 * so threading, storage and when warnings appear are set by the implementation.
 */
interface RequestCounterRepository {
  /**
   * Increments the auth request counter.
   *
   * @param name Name of this HTTP call for debugging.
   */
  fun incrementAuthRequestCounter(name: String)

  /**
   * Increments the Retrofit request counter.
   *
   * @param name Name of this HTTP call for debugging.
   */
  fun incrementRetrofitRequestCounter(name: String)

  /**
   * Increments the GraphQl request counter.
   *
   * @param name Name of this GraphQl request for debugging.
   */
  fun incrementGraphQlRequestCounter(name: String)

  /**
   * Clears the counter of the specified [counterType].
   *
   * @param counterType The type of counter to clear.
   */
  fun clearCounter(counterType: RequestCounterType)

  /**
   * Returns a flow of [RequestCounter] objects for different types of requests.
   *
   * @return Flow of [RequestCounter] objects.
   */
  val counters: Flow<Map<String, RequestCounter>>

  /**
   * Returns a flow of [RequestCounterWarning] objects.
   *
   * @return Flow of [RequestCounterWarning] objects.
   */
  val warnings: Flow<List<RequestCounterWarning>>
}
