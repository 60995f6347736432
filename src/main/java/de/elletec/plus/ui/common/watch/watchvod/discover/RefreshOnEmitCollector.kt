/*
 * Refreshes the model's refreshable on every emitted page number, whatever its value, including
 * null.
 */
package de.elletec.plus.ui.common.watch.watchvod.discover

import kotlinx.coroutines.flow.FlowCollector

class RefreshOnEmitCollector(private val model: WatchDiscoverBaseViewModel) : FlowCollector<Int?> {
    suspend fun refreshOnEmit(page: Int?) {
        model.refreshable().refresh()
    }

    override suspend fun emit(value: Int?) {
        refreshOnEmit(value)
    }
}
