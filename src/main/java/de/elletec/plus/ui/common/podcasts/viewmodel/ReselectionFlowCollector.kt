/*
 * Forwards one Unit downstream for each bottom navigation item it receives and ignores the item
 * itself.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.utils.BottomNavigationUtils

import kotlinx.coroutines.flow.FlowCollector

internal class ReselectionFlowCollector(private val collector: FlowCollector<Unit>) :
    FlowCollector<BottomNavigationUtils.Item> {
    override suspend fun emit(value: BottomNavigationUtils.Item) {
        // This call suspends until downstream accepts the signal, which holds back the upstream
        // source meanwhile.
        collector.emit(Unit)
    }
}
