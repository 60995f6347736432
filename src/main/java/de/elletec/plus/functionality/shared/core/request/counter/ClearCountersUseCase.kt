package de.elletec.plus.functionality.shared.core.request.counter

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.request.counter.abstractions.RequestCounterRepository
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterType

/** Clears counters so they can be restarted. */
class ClearCountersUseCase @Inject constructor(private val requestCounterRepository: RequestCounterRepository) {

  /**
   * Clears the counter of the specified [counterType].
   *
   * @param counterType The type of counter to clear.
   */
  fun clearCounter(counterType: RequestCounterType) {
    // Delegates directly. What clearing means for counters already being collected is decided by
    // the repository.
    requestCounterRepository.clearCounter(counterType)
  }
}
