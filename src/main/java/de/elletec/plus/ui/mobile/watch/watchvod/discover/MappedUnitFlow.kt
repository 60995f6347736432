/*
 * Turns a flow of bottom navigation items into a Unit flow, emitting one Unit per item, so
 * collectors only learn that a selection happened.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MappedUnitFlow(
    private val flow: Flow<BottomNavigationUtils.Item>
) : Flow<Unit> {
    override suspend fun collect(collector: FlowCollector<Unit>) {
        // Each collect call starts a fresh upstream collection; nothing is shared between
        // collectors.
        flow.collect(MappedUnitFlowCollector<BottomNavigationUtils.Item>(collector))
    }
}
