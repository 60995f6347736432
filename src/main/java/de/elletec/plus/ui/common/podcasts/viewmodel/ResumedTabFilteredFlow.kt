/*
 * Decorates an item flow so that collectors receive only items emitted while the given view model
 * is resumed.
 */
package de.elletec.plus.ui.common.podcasts.viewmodel

import de.elletec.plus.ui.common.utils.BottomNavigationUtils

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ResumedTabFilteredFlow(
    private val flow: Flow<BottomNavigationUtils.Item>,
    private val model: PodcastsDiscoverViewModel
) : Flow<BottomNavigationUtils.Item> {

    override suspend fun collect(collector: FlowCollector<BottomNavigationUtils.Item>) {
        // Each collect call wraps the caller's collector in a new resumed-state filter bound to
        // the same view model.
        flow.collect(ResumedTabFilterCollector(collector, model))
    }
}
