package de.elletec.plus.functionality.tracking.analytics

import de.elletec.plus.functionality.tracking.analytics.abstraction.AnalyticsRepository
import javax.inject.Inject

class TrackDeeplinkUseCase @Inject constructor(
    private val repository: AnalyticsRepository,
) {
    /** The opened link becomes the traffic source of the following tracking events. */
    fun execute(url: String, isUniversalLink: Boolean) = repository.trackDeeplink(url, isUniversalLink)
}
