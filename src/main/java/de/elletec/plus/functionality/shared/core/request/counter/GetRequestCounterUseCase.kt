package de.elletec.plus.functionality.shared.core.request.counter

import javax.inject.Inject

import de.elletec.plus.functionality.shared.core.request.counter.abstractions.RequestCounterRepository
import de.elletec.plus.functionality.shared.core.request.counter.entities.RequestCounter
import kotlinx.coroutines.flow.Flow

/** Provides a flow of [RequestCounter] objects. */
class GetRequestCounterUseCase @Inject constructor(private val requestCounterRepository: RequestCounterRepository) {

  /**
   * Returns a flow of [RequestCounter] objects for different types of requests.
   *
   * @return Flow of [RequestCounter] objects.
   */
  fun getCounters(): Flow<Map<String, RequestCounter>> {
    // Returns the repository flow unchanged, with no mapping, filtering or buffering, so emission
    // and threading follow the repository.
    return requestCounterRepository.counters
  }
}
