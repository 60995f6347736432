package de.elletec.plus.functionality.shared.core.request.counter

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.request.counter.abstractions.RequestCounterRepository

/** Increments the counter for GraphQl requests. */
class IncrementGraphQlRequestCounterUseCase @Inject constructor(
    private val requestCounterRepository: RequestCounterRepository
) {

  /**
   * Increments the GraphQl request counter.
   *
   * @param name Name of this GraphQl request for debugging.
   */
  fun incrementGraphQlRequestCounter(name: String) {
    // Passes name through unchanged. It labels the request for debugging; the method called picks
    // the counter.
    requestCounterRepository.incrementGraphQlRequestCounter(name)
  }
}
