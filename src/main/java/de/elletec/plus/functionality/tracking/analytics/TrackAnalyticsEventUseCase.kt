/*
 * Lets callers track an event by invoking the use case like a function. The event goes unchanged
 * to AnalyticsRepository.trackEvent.
 */
package de.elletec.plus.functionality.tracking.analytics

import de.elletec.plus.functionality.tracking.analytics.abstraction.AnalyticsRepository
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import javax.inject.Inject

class TrackAnalyticsEventUseCase @Inject constructor(
    private val repository: AnalyticsRepository,
) {
    operator fun invoke(event: AnalyticsEvent) = repository.trackEvent(event)
}
