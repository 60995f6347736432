package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that transforms the input [TelekomSsiState.TokenAvailable] flow and emits those states based on the specified Boolean flag.
 */
internal class PreferenceFilterFlow(
	private val upstream: Flow<TelekomSsiState.TokenAvailable>,
	private val impl: TelekomSsiStateManagerImpl,
) : Flow<TelekomSsiState.TokenAvailable> {

	override suspend fun collect(collector: FlowCollector<TelekomSsiState.TokenAvailable>) {
		// The downstream collector is passed as is; states pass through unchanged whenever the
		// partner login preference reads false at emission time.
		upstream.collect(PreferenceFilterCollector(collector, impl))
	}
}
