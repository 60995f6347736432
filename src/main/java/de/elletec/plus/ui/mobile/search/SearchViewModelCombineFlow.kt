@file:Suppress("INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package de.elletec.plus.ui.mobile.search

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.internal.combineInternal

// combineInternal is the library-internal core of combine(); the suppression above makes it reachable
class SearchViewModelCombineFlow(private val flows: Array<Flow<Any?>>, private val model: SearchViewModel) : Flow<SearchUiStateEvent> {
    override suspend fun collect(collector: FlowCollector<SearchUiStateEvent>) {
        // Emits nothing until every flow in flows has a value; then each new value re-runs the
        // transform on the latest set.
        collector.combineInternal(flows, combineArrayFactory(flows), combineTransform(model))
    }
}
