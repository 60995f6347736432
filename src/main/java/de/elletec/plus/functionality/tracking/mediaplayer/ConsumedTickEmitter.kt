/*
 * Passes the player state to the consumption ticker, then emits the given data once per tick.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.tracking.mediaplayer.TrackMediaPlayerHandler.TrackableMediaPlayerData
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.emitAll

internal suspend fun TrackMediaPlayerHandler.emitConsumedTicks(
    data: TrackableMediaPlayerData,
    collector: FlowCollector<TrackableMediaPlayerData>,
    it: MediaPlayerState
) {
    getConsumptionTicker().apply {
        // Set before emitAll, which suspends until the tick flow completes.
        setPlayerState(it)
        collector.emitAll(ConsumedTickFlow(tickFlow, data))
    }
}
