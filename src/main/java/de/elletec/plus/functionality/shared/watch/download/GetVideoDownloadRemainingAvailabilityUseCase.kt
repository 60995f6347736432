/*
 * Hands the remaining-availability calculation to the availability itself and takes the current
 * time as a parameter, so the caller supplies the clock.
 */
package de.elletec.plus.functionality.shared.watch.download

import de.elletec.plus.functionality.shared.teaser.entities.Availability
import de.elletec.plus.functionality.shared.teaser.entities.RemainingAvailability
import javax.inject.Singleton
import javax.inject.Inject

/**
 * Returns the remaining availability of the video ([RemainingAvailability]).
 */
@Singleton
class GetVideoDownloadRemainingAvailabilityUseCase @Inject constructor() {
  operator fun invoke(
    availability: Availability,
    currentTimeMillis: Long,
  ): RemainingAvailability {
    return availability.remainingAvailability(currentTimeInMillis = currentTimeMillis)
  }
}
