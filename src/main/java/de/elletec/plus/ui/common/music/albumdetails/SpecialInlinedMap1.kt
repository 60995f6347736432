/*
 * Turns a flow of music permissions into a flow of whether viewing is allowed.
 */
package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class SpecialInlinedMap1(
    private val flow: Flow<MusicPermissions>,
) : Flow<Boolean> {
    /**
     * Every collection starts its own collection of the upstream flow and emits canView for each
     * permissions value, in upstream order.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) {
        flow.collect {
            collector.emit(it.canView)
        }
    }
}
