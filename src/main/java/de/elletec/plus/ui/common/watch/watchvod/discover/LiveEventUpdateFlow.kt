/*
 * A cold flow: each collect collects the source and emits ZonedDateTime.now() for every item
 * through LiveEventUpdateCollector.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import java.time.LocalDateTime
import java.time.ZonedDateTime

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LiveEventUpdateFlow(private val source: Flow<LocalDateTime>) : Flow<ZonedDateTime> {
    override suspend fun collect(collector: FlowCollector<ZonedDateTime>) {
        source.collect(LiveEventUpdateCollector(collector))
    }
}
