/*
 * Wraps a downstream collector and gates each item on the view model's resumed flag, which is read
 * at emit time.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.utils.BottomNavigationUtils

import kotlinx.coroutines.flow.FlowCollector

/**
 * Passes on items only while the view model is resumed.
 */
class ResumedTabFilterCollector(
    private val collector: FlowCollector<BottomNavigationUtils.Item>,
    private val model: PodcastsDiscoverViewModel
) : FlowCollector<BottomNavigationUtils.Item> {
    override suspend fun emit(value: BottomNavigationUtils.Item) {
        // Items arriving while not resumed are dropped rather than buffered, so they are never
        // delivered later.
        if (model.isResumed) {
            collector.emit(value)
        }
    }
}
