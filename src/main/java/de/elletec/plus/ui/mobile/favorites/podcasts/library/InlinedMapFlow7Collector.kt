/*
 * Converts upstream loading states into Boolean loading flags, emitting exactly one flag per
 * value, in order.
 */
package de.elletec.plus.ui.mobile.favorites.podcasts.library

import de.elletec.plus.ui.common.general.loading.refresh.RefreshLoadingState
import de.elletec.plus.ui.common.general.loading.refresh.isLoading
import kotlinx.coroutines.flow.FlowCollector

class InlinedMapFlow7Collector<T>(private val collector: FlowCollector<Boolean>) : FlowCollector<T> {
	// Maps each loading state to whether it is loading.
	override suspend fun emit(value: T) {
		// Upstream must emit only RefreshLoadingState values; any other value makes this cast
		// throw ClassCastException.
		collector.emit((value as RefreshLoadingState<*>).isLoading())
	}
}
