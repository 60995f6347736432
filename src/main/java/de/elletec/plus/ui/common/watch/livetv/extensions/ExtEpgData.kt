/*
 * Emits the current EPG item's progress once per second for as long as the flow is collected;
 * without a current item it emits a single null.
 */
package de.elletec.plus.ui.common.watch.livetv.extensions

import de.elletec.plus.ui.common.watch.livetv.EpgData
import de.elletec.plus.ui.common.watch.livetv.LiveTvProgress
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf

fun EpgData.progressUpdates(): Flow<LiveTvProgress?> {
    // currentEpgItem is read once when progressUpdates is called, so a later change needs a new
    // flow.
    return currentEpgItem?.let { epgItem ->
        flow {
            // The loop only ends when the collector cancels, since delay is a cancellation point.
            while (true) {
                emit(epgItem.getProgress())
                delay(UI_UPDATE_INTERVAL)
            }
        }
    } ?: flowOf(null)
}

// milliseconds
private const val UI_UPDATE_INTERVAL = 1000L
