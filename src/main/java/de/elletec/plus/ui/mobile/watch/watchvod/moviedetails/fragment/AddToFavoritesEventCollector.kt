/*
 * Forwards one Unit to the wrapped collector for each true value it receives and drops every false
 * value.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.moviedetails.fragment

import kotlinx.coroutines.flow.FlowCollector

internal class AddToFavoritesEventCollector<T>(
    private val collector: FlowCollector<Unit>,
) : FlowCollector<Boolean> {
    override suspend fun emit(value: Boolean) {
        if (value) {
            collector.emit(Unit)
        }
    }
}
