/*
 * Turns an untyped flow into a Boolean flow; each collect wraps the downstream in a new
 * InlinedMapFlow5Collector.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedMapFlow5(private val flow: Flow<Any?>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(InlinedMapFlow5Collector(collector))
	}
}
