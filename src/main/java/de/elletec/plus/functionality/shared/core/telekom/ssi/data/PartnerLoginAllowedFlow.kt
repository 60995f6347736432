package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that transforms the input [TelekomSsiState.TokenAvailable] flow and emits only the states
 * where the partner login yields to `true`.
 */
internal class PartnerLoginAllowedFlow(
	private val upstream: Flow<TelekomSsiState.TokenAvailable>,
) : Flow<TelekomSsiState.TokenAvailable> {

	override suspend fun collect(collector: FlowCollector<TelekomSsiState.TokenAvailable>) {
		// Each collect starts a new upstream collection, and order is kept; only states whose
		// status allows partner login pass through.
		upstream.collect(PartnerLoginAllowedCollector { state ->
			collector.emit(state)
		})
	}
}
