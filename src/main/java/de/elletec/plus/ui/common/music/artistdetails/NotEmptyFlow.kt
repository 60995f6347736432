/*
 * Turns a flow of lists into a flow of non-empty flags, with one Boolean for each emitted list.
 */
package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class NotEmptyFlow(private val lists: Flow<List<*>>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        lists.collect(NotEmptyCollector(collector))
    }

}
