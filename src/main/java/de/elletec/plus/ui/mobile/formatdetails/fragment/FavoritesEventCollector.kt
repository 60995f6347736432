/*
 * Turns a stream of Boolean values into Unit signals and emits only for true ones.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import kotlinx.coroutines.flow.FlowCollector

class FavoritesEventCollector<T>(private val collector: FlowCollector<Unit>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any value that is not a Boolean makes this cast throw.
        if (value as Boolean) {
            collector.emit(Unit)
        }
    }
}
