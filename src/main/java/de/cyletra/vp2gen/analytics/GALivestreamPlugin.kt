/*
 * Reports a livestream "content" event to Google Analytics with the given label. Each execution
 * launches a coroutine on the IO dispatcher. The coroutine first resets the custom dimensions and
 * metrics with the clearing maps, then refills them and sends the event.
 */
package de.cyletra.vp2gen.analytics

import de.cyletra.vp2gen.Event
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

class GALivestreamPlugin constructor(
    gaTracking: GATracking,
    private val label: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val metricsCallback: (() -> Map<Int, Float>)? = null
) : GAReportingPlugin(gaTracking) {

    /**
     * Resolved lazily through Koin on first use.
     */
    private val coroutineScope: CoroutineScope by inject()

    override val name = "GoogleAnalyticsLivestreamPlugin"

    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        // onExecute returns as soon as this coroutine is launched, so the caller cannot await the
        // send.
        coroutineScope.launch(ioDispatcher) {
            // Get the tracking adapter
            val trackingAdapter = gaTracking.config.trackingAdapter

            // Set custom dimensions
            gaTracking.customDimensions = cdClearingMap
            // Map addition lets later entries win on duplicate keys: if getMap() gives 5 to "a"
            // and the client dimensions give 5 to "b", 5 ends up as "b".
            gaTracking.customDimensions = mapOf(
                getPayStatus(),
                getLivestreamTitle(),
                getContentId(),
                getPlayerVersion(),
                getReportingVersion(),
                getFormat(),
                getStation(),
                getStreamQuality(),
                getSound()
            ) + getMap() + getClientCustomDimensions() // add key-value pairs from map and client custom dimensions

            // Set custom metrics
            gaTracking.customMetrics = cmClearingMap
            // Without a callback, the metrics stay at the clearing map.
            metricsCallback?.let { gaTracking.customMetrics = it() }

            // Send event
            trackingAdapter.sendEvent(
                // category
                getCategory(),
                // action
                "content",
                // label
                label,
                // value
                null,
                // metrics
                gaTracking.metrics,
                // dimensions
                gaTracking.dimensions
            )
        }
    }
}
