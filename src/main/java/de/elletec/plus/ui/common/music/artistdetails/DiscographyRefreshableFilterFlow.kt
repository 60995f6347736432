/*
 * Wraps a Boolean flow so its collectors receive only the true values, filtered by
 * DiscographyRefreshableFilterCollector.
 */
package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DiscographyRefreshableFilterFlow(
    private val flow: Flow<Boolean>,
) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect(DiscographyRefreshableFilterCollector(collector))
    }
}
