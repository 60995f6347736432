/*
 * Defines analytics tracking: single events, the lyrics flag, and opened deep links.
 */
package de.elletec.plus.functionality.tracking.analytics.abstraction

import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent

interface AnalyticsRepository {
    fun trackEvent(event: AnalyticsEvent)
    fun setLyricsEnabled(lyricsEnabled: Boolean)
    fun trackDeeplink(url: String, isUniversalLink: Boolean)
}
