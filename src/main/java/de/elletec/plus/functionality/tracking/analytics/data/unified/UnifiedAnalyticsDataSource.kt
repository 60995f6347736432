/*
 * Contract for tracking URIs and unified analytics events and for setting a lyrics-enabled flag.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.tracking.analytics.data.unified.model.UnifiedAnalyticsEvent

interface UnifiedAnalyticsDataSource {
    fun trackUri(uri: String)
    fun trackEvent(event: UnifiedAnalyticsEvent)
    fun setLyricsEnabled(lyricsEnabled: Boolean)
}
