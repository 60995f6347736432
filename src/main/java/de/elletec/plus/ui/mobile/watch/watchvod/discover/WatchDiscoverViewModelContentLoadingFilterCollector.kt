/*
 * Forwards each bottom-navigation item to the wrapped collector only while the view model reports
 * content loading; items that arrive at other times are dropped, not buffered.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.FlowCollector

class WatchDiscoverViewModelContentLoadingFilterCollector(
    private val collector: FlowCollector<BottomNavigationUtils.Item>,
    private val model: WatchDiscoverViewModel
) : FlowCollector<BottomNavigationUtils.Item> {

    override suspend fun emit(value: BottomNavigationUtils.Item) {
        if (model.isContentLoading) {
            collector.emit(value)
        }
    }
}
