/*
 * On every tick it receives, forwards the current zoned time, whatever LocalDateTime the tick
 * carries.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import java.time.LocalDateTime
import java.time.ZonedDateTime

import kotlinx.coroutines.flow.FlowCollector

class LiveEventUpdateCollector(private val collector: FlowCollector<ZonedDateTime>) : FlowCollector<LocalDateTime> {
        override suspend fun emit(value: LocalDateTime) {
            collector.emit(ZonedDateTime.now())
        }
    }
