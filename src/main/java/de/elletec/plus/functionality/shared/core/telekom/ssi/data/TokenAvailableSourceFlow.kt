package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that emits only those states of the input flow that are of type [TelekomSsiState.TokenAvailable].
 */
internal class TokenAvailableSourceFlow(
	private val upstream: Flow<TelekomSsiState?>,
) : Flow<TelekomSsiState?> {

	override suspend fun collect(collector: FlowCollector<TelekomSsiState?>) {
		// Nulls and non-TokenAvailable states are dropped, but the output type stays nullable, so
		// collectors still have to cast.
		upstream.collect(TokenAvailableCollector { source ->
			collector.emit(source)
		})
	}
}
