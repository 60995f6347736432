/*
 * Negates each received value, cast to Boolean, and forwards it to the wrapped collector.
 */
package de.elletec.plus.ui.mobile.podcastepisodedetails

import kotlinx.coroutines.flow.FlowCollector

class SpecialMapCollector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
    override suspend fun emit(value: T) = collector.emit((value as Boolean).not())
}
