/*
 * Wraps a bottom-navigation item flow so that collecting it runs every upstream item through the
 * Discover filter collector, letting only Discover items reach the downstream collector.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchDiscoverViewModelDiscoverFilterFlow(
    private val flow: Flow<BottomNavigationUtils.Item>
) : Flow<BottomNavigationUtils.Item> {

    override suspend fun collect(collector: FlowCollector<BottomNavigationUtils.Item>) {
        flow.collect(
            WatchDiscoverViewModelDiscoverFilterCollector(
                collector = collector
            )
        )
    }
}
