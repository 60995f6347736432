/*
 * Turns a stream of navigation items into bare signals, so observers learn only that an emission
 * happened and not which item caused it.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.utils.BottomNavigationUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/** Maps every emitted bottom navigation item to [Unit]. */
internal class ReselectionFlow(private val source: Flow<BottomNavigationUtils.Item>) : Flow<Unit> {
    /**
     * Each collection collects source again, and nothing is cached between collectors.
     */
    override suspend fun collect(collector: FlowCollector<Unit>) {
        source.collect(ReselectionFlowCollector(collector))
    }
}
