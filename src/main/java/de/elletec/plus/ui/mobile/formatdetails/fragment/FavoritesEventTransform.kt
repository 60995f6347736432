/*
 * Collects the Boolean flow into the given collector through FavoritesEventCollector, so only true
 * values reach it, each as Unit.
 */
package de.elletec.plus.ui.mobile.formatdetails.fragment

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class FavoritesEventTransform(private val flow: Flow<Boolean>) :
    suspend (FlowCollector<Unit>) -> Unit {
    override suspend fun invoke(collector: FlowCollector<Unit>) {
        flow.collect(FavoritesEventCollector(collector))
    }
}
