/*
 * Passes only Discover items to the wrapped collector and drops every other bottom-navigation
 * item, so a downstream collector never sees the other tabs.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.FlowCollector

class WatchDiscoverViewModelDiscoverFilterCollector(
    private val collector: FlowCollector<BottomNavigationUtils.Item>
) : FlowCollector<BottomNavigationUtils.Item> {

    override suspend fun emit(value: BottomNavigationUtils.Item) {
        if (value == BottomNavigationUtils.Item.Discover) {
            collector.emit(value)
        }
    }
}
