package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that transforms the input flow into a [Flow] of [TelekomSsiState.TokenAvailable] by passing on only the states of type [TelekomSsiState.TokenAvailable].
 */
internal class TokenAvailableFlow(
	private val upstream: Flow<TelekomSsiState?>,
) : Flow<TelekomSsiState.TokenAvailable> {

	override suspend fun collect(collector: FlowCollector<TelekomSsiState.TokenAvailable>) {
		// The cast cannot fail, because TokenAvailableCollector forwards only TokenAvailable
		// instances; it only narrows the type for the typed collector.
		upstream.collect(TokenAvailableCollector { source ->
			collector.emit(source as TelekomSsiState.TokenAvailable)
		})
	}
}
