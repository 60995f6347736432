package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that collects values of [TelekomSsiState.TokenAvailable] type and emits those whose status allows the partner login.
 *
 * @property collector The Flow collector handling the emitted values if the token status permits the partner login
 */
internal class PartnerLoginAllowedCollector(
	private val collector: FlowCollector<TelekomSsiState.TokenAvailable>,
) : FlowCollector<TelekomSsiState.TokenAvailable> {

	override suspend fun emit(source: TelekomSsiState.TokenAvailable) {
		// States whose status disallows partner login are dropped without emitting anything, so
		// downstream cannot tell when a later state stops allowing it.
		if (source.status.isPartnerLoginAllowed) {
			collector.emit(source)
		}
	}
}
