package de.elletec.plus.functionality.shared.core.request.counter

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.request.counter.abstractions.RequestCounterRepository

/** Increments the counter for Authentication requests. */
class IncrementAuthRequestCounterUseCase @Inject constructor(
    private val requestCounterRepository: RequestCounterRepository
) {

  /**
   * Increments the auth request counter.
   *
   * @param name Name of this HTTP call for debugging.
   */
  fun incrementAuthRequestCounter(name: String) {
    // Passes name through unchanged. It labels the call for debugging; the method called picks the
    // counter.
    requestCounterRepository.incrementAuthRequestCounter(name)
  }
}
