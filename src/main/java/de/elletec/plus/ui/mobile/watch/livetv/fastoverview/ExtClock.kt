/*
 * Emits clock readings as a cold flow: one at once, one at the next multiple of the period since
 * the epoch, then one per period until the collector cancels.
 */
package de.elletec.plus.ui.mobile.watch.livetv.fastoverview

import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.flow
import kotlinx.datetime.Clock
import kotlinx.datetime.Instant
import kotlin.time.Duration
import kotlin.time.Duration.Companion.minutes
import kotlin.time.DurationUnit
import kotlin.time.toDuration

fun Clock.ticker(period: Duration = 1.minutes): Flow<Instant> = flow {
    val firstTick = now()
    emit(firstTick)

    // Wait until the next full period boundary before ticking regularly
    val firstFinish = (period.inWholeMilliseconds - firstTick.toEpochMilliseconds() % period.inWholeMilliseconds)
        .toDuration(DurationUnit.MILLISECONDS)
    // E.g. with a 60000 ms period and a first tick at 125000 ms, 125000 % 60000 = 5000, so it
    // waits 55000 ms.
    delay(firstFinish)

    while (true) {
        emit(now())
        delay(period)
    }
}
