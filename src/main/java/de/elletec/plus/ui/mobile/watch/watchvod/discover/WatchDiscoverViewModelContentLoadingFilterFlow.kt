/*
 * Wraps a bottom-navigation item flow so that collecting it passes every upstream item through the
 * content-loading filter collector, which lets items reach the downstream collector only while
 * content is loading.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.discover

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class WatchDiscoverViewModelContentLoadingFilterFlow(
    private val flow: Flow<BottomNavigationUtils.Item>,
    private val model: WatchDiscoverViewModel
) : Flow<BottomNavigationUtils.Item> {

    override suspend fun collect(collector: FlowCollector<BottomNavigationUtils.Item>) {
        flow.collect(
            WatchDiscoverViewModelContentLoadingFilterCollector(
                collector = collector,
                model = model
            )
        )
    }
}
