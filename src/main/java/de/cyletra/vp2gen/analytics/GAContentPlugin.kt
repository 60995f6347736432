/*
 * Sends a Google Analytics event each time the plugin runs, in a coroutine launched on the
 * injected scope with the given dispatcher. With controls set, it sends a player/controls event
 * after emptying custom metrics, then still rebuilds dimensions and metrics but sends nothing
 * more. Otherwise it rebuilds custom dimensions and metrics on the shared gaTracking object and
 * sends a content event under getCategory().
 */
package de.cyletra.vp2gen.analytics

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.Tick
import de.cyletra.vp2gen.model.meta.PlayerState
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * GA plugin for basic events related to the the content.
 */
class GAContentPlugin(
    gaTracking: GATracking,
    private val label: String,
    private val controls: Boolean,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val metricsCallback: (suspend (PlayerState?) -> Map<Int, Float>)? = null
) : GAReportingPlugin(gaTracking) {

    private val coroutineScope: CoroutineScope by inject()

    override val name: String
        get() = "GoogleAnalyticsContentPlugin"

    /**
     * Returns as soon as the coroutine is launched, so the event may not have been sent yet;
     * reasons is ignored.
     */
    override suspend fun onExecute(event: Event, reasons: List<Any>) {
        coroutineScope.launch(ioDispatcher) {
            val trackingAdapter = gaTracking.config.trackingAdapter
            if (controls) {
                // controls events are sent without custom metrics
                gaTracking.customMetrics = emptyMap()
                trackingAdapter.sendEvent(
                    category = "player",
                    action = "controls",
                    label = label,
                    customMetrics = gaTracking.metrics,
                    customDimensions = gaTracking.dimensions
                )
            }

            // The clearing map is assigned first, then the newly built map replaces it.
            gaTracking.customDimensions = cdClearingMap
            // Map plus keeps the right-hand value on duplicate keys, so client dimensions override
            // getMap(), which overrides the fixed entries.
            gaTracking.customDimensions = mapOf(
                getPayStatus(),
                getChapter(),
                getContentBlock(),
                getContentTitle(),
                getContentId(),
                getContentLength(),
                getStartType(),
                getFormat(),
                getGenre(),
                getPlayerVersion(),
                getReportingVersion(),
                getStation(),
                getLength(),
                getStreamQuality(),
                getSound()
            ) + getMap() + getClientCustomDimensions()

            gaTracking.customMetrics = cmClearingMap

            // the optional callback supplies additional custom metrics
            metricsCallback?.let { callback ->
                val playerState = (event as? Tick)?.playerState
                gaTracking.customMetrics = callback(playerState)
            }

            if (!controls) {
                // Sent only after dimensions and any callback metrics are assigned, so the adapter
                // reads the new values.
                trackingAdapter.sendEvent(
                    category = getCategory(),
                    action = "content",
                    label = label,
                    customMetrics = gaTracking.metrics,
                    customDimensions = gaTracking.dimensions
                )
            }
        }
    }
}
