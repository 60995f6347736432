/*
 * Gates a bottom-navigation item flow on the view model's visibility by collecting the source
 * through VisibleItemFilterCollector, which queries the model for every item.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleItemFilterFlow(
    private val flow: Flow<BottomNavigationUtils.Item>,
    private val model: BasePodcastsDiscoverViewModel,
) : Flow<BottomNavigationUtils.Item> {
    override suspend fun collect(collector: FlowCollector<BottomNavigationUtils.Item>) {
        flow.collect(VisibleItemFilterCollector(collector, model))
    }
}
