package de.elletec.plus.functionality.shared.core.request.counter

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.request.counter.abstractions.RequestCounterRepository
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounterWarning
import kotlinx.coroutines.flow.Flow

/** Provides a flow of [RequestCounterWarning] objects. */
class GetRequestCounterWarningsUseCase @Inject constructor(private val requestCounterRepository: RequestCounterRepository) {

  /**
   * Returns a flow of [RequestCounterWarning] objects.
   *
   * @return Flow of [RequestCounterWarning] objects.
   */
  fun getWarnings(): Flow<List<RequestCounterWarning>> {
    // Returns the repository flow unchanged, so when warnings are emitted and on which thread is
    // defined by the repository.
    return requestCounterRepository.warnings
  }
}
