/*
 * Forwards bottom-navigation items only while the view model reports itself as visible.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.FlowCollector

internal class VisibleItemFilterCollector(
    private val collector: FlowCollector<BottomNavigationUtils.Item>,
    private val model: BasePodcastsDiscoverViewModel,
) : FlowCollector<BottomNavigationUtils.Item> {
    override suspend fun emit(value: BottomNavigationUtils.Item) {
        // Visibility is checked for each item at emit time, so items that arrive while the model
        // is not visible are dropped rather than kept.
        if (model.isVisible()) {
            collector.emit(value)
        }
    }
}
