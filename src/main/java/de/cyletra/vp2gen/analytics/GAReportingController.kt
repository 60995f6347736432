package de.cyletra.vp2gen.analytics

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import timber.log.Timber

/**
 * Reports control events to GoogleAnalytics through the attached [GATracking].
 *
 * @param scope The scope in which the events are sent.
 */
class GAReportingController(private val scope: CoroutineScope): GAReportingProvider {

    /**
     * Until this is set, reportControlEvent sends nothing and only logs.
     */
    internal var gaTracking: GATracking? = null

    override fun reportControlEvent(label: String, customDimension: Pair<Int, String>?) {
        gaTracking?.apply {
            // The key is registered right away, but its value is stored in GATracking.valueMap
            // only after sendEvent, so this event is built before that value is set.
            customDimension?.also { addNewClientCustomDimensionValue(customDimension.first) }
            // Runs asynchronously; reportControlEvent returns before the event is sent.
            scope.launch {
                // Get the tracking adapter
                val trackingAdapter = config.trackingAdapter

                // Set custom metrics
                customMetrics = emptyMap()

                // Send event
                trackingAdapter.sendEvent(
                    // category
                    "player",
                    // action
                    "controls",
                    // label
                    label,
                    // value
                    null,
                    // metrics
                    metrics,
                    // dimensions
                    dimensions
                )

                customDimension?.also {
                    GATracking.valueMap[customDimension.first] = customDimension.second
                }
            }
        }?: Timber.d("Tried to report to GoogleAnalytics, but GATracking was not or not yet initialized.")
    }
}
