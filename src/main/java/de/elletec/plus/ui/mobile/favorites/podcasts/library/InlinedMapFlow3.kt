/*
 * Adapts an untyped flow into a Boolean flow by wrapping each downstream in a new
 * InlinedMapFlow3Collector.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class InlinedMapFlow3(private val flow: Flow<Any?>) : Flow<Boolean> {
	override suspend fun collect(collector: FlowCollector<Boolean>) {
		flow.collect(InlinedMapFlow3Collector(collector))
	}
}
