/*
 * Wraps the shared Tracker instance: initialize fetches and starts it, sendEvent records each
 * event as a JSON array under a fixed event name, and setConsent passes the consent string
 * through.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import javax.inject.Inject
import android.content.Context
import com.elletec.ipdedata.kotlintracker.Tracker
import de.elletec.plus.functionality.utils.core.logger.Logger
import de.elletec.unifiedtracking.models.TrackingEvent
import de.elletec.unifiedtracking.util.extensions.toJsonArray
import javax.inject.Singleton

private val tag = TracktorDataSourceImpl::class.java.simpleName

@Singleton
class TracktorDataSourceImpl @Inject constructor(private val appContext: Context, private val logger: Logger) :
    TracktorDataSource {
    /**
     * This is null until initialize runs; before that, sendEvent and setConsent do nothing.
     */
    private var tracker: Tracker? = null

    override fun initialize() {
        tracker =
            Tracker.getInstance(appContext).apply {
                start()
            }
    }

    override fun sendEvent(event: TrackingEvent) {
        tracker?.let { tracker ->
            val json = event.toJsonArray()
            tracker.recordEvent("rtlpa", json)
            logger.d(tag, "send event: $json")
        }
    }

    override fun setConsent(consent: String) {
        tracker?.setConsentString(consent)
    }
}
