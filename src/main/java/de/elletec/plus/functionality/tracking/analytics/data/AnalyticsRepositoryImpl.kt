/*
 * Implements AnalyticsRepository as a thin forwarder. Each call turns into one
 * UnifiedAnalyticsDataSource call, and only events are converted on the way.
 */
package de.elletec.plus.functionality.tracking.analytics.data

import de.elletec.plus.functionality.tracking.analytics.abstraction.AnalyticsRepository
import de.elletec.plus.functionality.tracking.analytics.data.unified.UnifiedAnalyticsDataSource
import de.elletec.plus.functionality.tracking.analytics.data.unified.mapper.toUnifiedAnalyticsEvent
import de.elletec.plus.functionality.tracking.analytics.entities.AnalyticsEvent
import javax.inject.Inject

/**
 * Hands app analytics events to the unified tracking data source in its own event model.
 */
class AnalyticsRepositoryImpl @Inject constructor(
    private val source: UnifiedAnalyticsDataSource,
) : AnalyticsRepository {

    /**
     * The conversion runs per event, before the source sees it.
     */
    override fun trackEvent(event: AnalyticsEvent) = source.trackEvent(event.toUnifiedAnalyticsEvent())

    override fun setLyricsEnabled(lyricsEnabled: Boolean) = source.setLyricsEnabled(lyricsEnabled)

    override fun trackDeeplink(url: String, isUniversalLink: Boolean) = source.trackUri(url)
}
