package de.elletec.plus.functionality.shared.core.request.counter

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.request.counter.abstractions.RequestCounterRepository

/** Increments the counter for Retrofit requests. */
class IncrementRetrofitRequestCounterUseCase @Inject constructor(
    private val requestCounterRepository: RequestCounterRepository
) {

  /**
   * Increments the Retrofit request counter.
   *
   * @param name Name of this HTTP call for debugging.
   */
  fun incrementRetrofitRequestCounter(name: String) {
    // Passes name through unchanged. It labels the call for debugging; the method called picks the
    // counter.
    requestCounterRepository.incrementRetrofitRequestCounter(name)
  }
}
