/*
 * Tracks a preroll ad start for each execution by launching a coroutine on an injected scope with
 * the given dispatcher. The coroutine counts the start, clears the tracker's custom dimensions and
 * metrics, refills them, and then sends a "preroll" event with this plugin's label. The event
 * reads the dimensions and metrics back from the tracker, so they must be set first.
 */
package de.cyletra.vp2gen.analytics

import de.cyletra.vp2gen.Event
import de.cyletra.vp2gen.core.VideoPlayer
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import org.koin.core.component.inject

/**
 * A Plugin implementation for Google Analytics tracking.
 */
class GAContentAdPlugin(
    gaTracking: GATracking,
    val label: String,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    val metricsCallback: (() -> Map<Int, Float>)? = null
) : GAReportingPlugin(gaTracking) {

    override val name = "GoogleAnalyticsContentAdPlugin"

    /**
     * Counts executions over this instance's life, so the first ad gets slot 1, the second slot 2.
     */
    private var adStartCounter = 0

    private val coroutineScope: CoroutineScope by inject()

    /**
     * Returns as soon as the coroutine is launched, without waiting for the event to be sent.
     */
    override suspend fun onExecute(player: VideoPlayer, event: Event, reasons: List<Any>) {
        coroutineScope.launch(ioDispatcher) {
            // Read inside the coroutine, so the state is taken when the job runs.
            val playerState = player.playerState

            adStartCounter++

            val trackingAdapter = gaTracking.config.trackingAdapter

            // Reset custom dimensions
            gaTracking.customDimensions = cdClearingMap

            // Pairs from getMap() are added last with +, so they win on a duplicate key.
            gaTracking.customDimensions =
                mapOf(
                    getPayStatus(),
                    getChapter(),
                    getAdBlock(),
                    getContentTitle(),
                    getContentId(),
                    getContentLength(),
                    getStartType(),
                    getFormat(),
                    getGenre(),
                    getPlayerVersion(),
                    getReportingVersion(),
                    getAdSlot(adStartCounter),
                    getAdId(playerState),
                    getLength()
                ) + getMap()

            // Reset custom metrics
            gaTracking.customMetrics = cmClearingMap
            // Without a callback, the metrics stay cleared.
            metricsCallback?.also { gaTracking.customMetrics = it() }
            val category = getCategory()
            // The fourth parameter keeps its default value
            trackingAdapter.sendEvent(
                category,
                "preroll",
                label,
                metrics = gaTracking.metrics,
                dimensions = gaTracking.dimensions
            )
        }
    }
}
