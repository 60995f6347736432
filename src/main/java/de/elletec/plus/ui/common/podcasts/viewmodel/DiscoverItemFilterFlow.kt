/*
 * Yields only Discover items from a bottom-navigation item flow by routing each collection of the
 * source through DiscoverItemFilterCollector.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class DiscoverItemFilterFlow(
    private val flow: Flow<BottomNavigationUtils.Item>,
) : Flow<BottomNavigationUtils.Item> {
    override suspend fun collect(collector: FlowCollector<BottomNavigationUtils.Item>) {
        flow.collect(DiscoverItemFilterCollector(collector))
    }
}
