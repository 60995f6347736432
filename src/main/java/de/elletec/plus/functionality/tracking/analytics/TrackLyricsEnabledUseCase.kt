/*
 * Passes the lyrics flag straight to AnalyticsRepository.setLyricsEnabled and keeps no state of
 * its own.
 */
package de.elletec.plus.functionality.tracking.analytics

import de.elletec.plus.functionality.tracking.analytics.abstraction.AnalyticsRepository
import javax.inject.Inject

class TrackLyricsEnabledUseCase @Inject constructor(
    private val repository: AnalyticsRepository,
) {
    fun trackLyricsEnabled(lyricsEnabled: Boolean) = repository.setLyricsEnabled(lyricsEnabled)
}
