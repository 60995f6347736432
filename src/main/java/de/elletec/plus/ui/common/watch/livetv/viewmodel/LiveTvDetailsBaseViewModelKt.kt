package de.elletec.plus.ui.common.watch.livetv.viewmodel

import de.elletec.plus.functionality.watch.livetv.entities.CatchUpItem
import de.elletec.plus.ui.common.watch.livetv.CatchUpInterval
import de.elletec.plus.ui.common.watch.livetv.LiveTvDetailsUiState
import de.elletec.plus.ui.common.watch.livetv.LiveTvProgress
import de.elletec.plus.ui.common.watch.livetv.extensions.toLiveTvProgress
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.flowOf
import kotlinx.datetime.TimeZone
import kotlinx.datetime.toLocalDateTime

/**
 * Creates a [CatchUpInterval] for the given [CatchUpItem] with the given [timeZone].
 */
fun CatchUpItem.buildCatchUpInterval(timeZone: TimeZone) =
    catchUpIntervalOf(timeZone)

/**
 * Creates a flow of [LiveTvProgress] updates, or a flow of a single null if there is no EPG item.
 * Emits a [LiveTvProgress] value every second.
 */
fun LiveTvDetailsUiState.Data.observeProgressUpdates(): Flow<LiveTvProgress?> =
    createProgressUpdates()

/**
 * The start time becomes local time in the given zone, so the same item can yield different
 * intervals per zone.
 */
private fun CatchUpItem.catchUpIntervalOf(timeZone: TimeZone): CatchUpInterval =
    CatchUpInterval.of(startTime.toLocalDateTime(timeZone))

/**
 * The EPG item is read once, when the flow is built, so a later epgState needs a new flow.
 */
private fun LiveTvDetailsUiState.Data.createProgressUpdates() =
    epgState.item?.let { item ->
        flow {
            // Runs until the collector cancels. The first progress value is emitted at once, then
            // one every 1000 ms.
            while (true) {
                emit(item.toLiveTvProgress())
                delay(1000)
            }
        }
    } ?: flowOf(null)
