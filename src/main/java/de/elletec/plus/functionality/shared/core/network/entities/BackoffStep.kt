package de.elletec.plus.functionality.shared.core.network.entities

import com.squareup.moshi.JsonClass
import kotlin.random.Random

/**
 * Represents a range between a minimum and maximum value of backoff period.
 *
 * @property min backoff period minimum value.
 * @property max backoff period maximum value.
 */
@JsonClass(generateAdapter = true)
data class BackoffStep(
    val min: Int = 0,
    val max: Int = 0,
) {
  init {
    // check throws IllegalStateException, so negative bounds or min above max fail at
    // construction, including during JSON parsing.
    check(min >= 0 && max >= 0)
    check(min <= max)
  }

  /**
   * Retrieves the next delay from this range.
   *
   * @return Next random delay value.
   */
  fun nextDelay(): Long =
      if (min < max) {
        // nextLong excludes its upper bound, so max + 1 keeps max reachable; min 2, max 5 yields 2
        // to 5.
        Random.nextLong(min.toLong(), (max + 1).toLong())
      } else {
        min.toLong()
      }
}
