/*
 * Tracks how much of one media player's content is consumed: it starts the handler's consumption
 * ticker, then relays consumption data built from the player's periodic progress.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.emitAll
import kotlinx.coroutines.flow.flatMapLatest

internal suspend fun FlowCollector<TrackMediaPlayerHandler.TrackableMediaPlayerData>.emitMediaConsumed(
    handler: TrackMediaPlayerHandler,
    data: TrackMediaPlayerHandler.TrackableMediaPlayerData
) {
    handler.consumptionTicker.start()

    // Equal progress values in a row are dropped, and each new value cancels the consumption data
    // flow built for the previous one.
    emitAll(
        handler.consumptionProgressFlow(
            handler.consumptionConfig.interval,
            data.mediaPlayer
        )
            .distinctUntilChanged()
            .flatMapLatest { handler.mediaConsumedDataFlow(data, it) }
    )
}
