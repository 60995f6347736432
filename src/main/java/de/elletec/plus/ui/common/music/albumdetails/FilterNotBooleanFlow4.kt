/*
 * Presents a Boolean source as a flow that lets only false values through, by wrapping each
 * collector in FilterNotBooleanCollector4.
 */
package de.elletec.plus.ui.common.music.albumdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FilterNotBooleanFlow4(val source: Flow<Boolean>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        val filterNotBooleanCollector = FilterNotBooleanCollector4(collector)
        source.collect(filterNotBooleanCollector)
    }
}
