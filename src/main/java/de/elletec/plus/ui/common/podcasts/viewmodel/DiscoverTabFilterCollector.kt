/*
 * Wraps a downstream collector and forwards only the Discover item, dropping every other bottom
 * navigation item.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.utils.BottomNavigationUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on only the [BottomNavigationUtils.Item.Discover] item.
 */
class DiscoverTabFilterCollector(
    private val collector: FlowCollector<BottomNavigationUtils.Item>
) : FlowCollector<BottomNavigationUtils.Item> {
    override suspend fun emit(value: BottomNavigationUtils.Item) {
        // This is an equality check, so each repeated Discover emission is forwarded again.
        if (value == BottomNavigationUtils.Item.Discover) {
            collector.emit(value)
        }
    }
}
