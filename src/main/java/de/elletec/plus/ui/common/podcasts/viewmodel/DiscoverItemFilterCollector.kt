/*
 * Passes on only the Discover bottom-navigation item, found by equality, and forwards every
 * repeated Discover value while dropping all other items.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.utils.BottomNavigationUtils
import kotlinx.coroutines.flow.FlowCollector

internal class DiscoverItemFilterCollector(
    private val collector: FlowCollector<BottomNavigationUtils.Item>,
) : FlowCollector<BottomNavigationUtils.Item> {
    override suspend fun emit(value: BottomNavigationUtils.Item) {
        if (value == BottomNavigationUtils.Item.Discover) {
            collector.emit(value)
        }
    }
}
