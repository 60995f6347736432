package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that collects [TelekomSsiState] object sources and emits those that are of type [TelekomSsiState.TokenAvailable].
 *
 * @property collector The Flow collector handling the emitted state sources if they are of type [TelekomSsiState.TokenAvailable].
 */
internal class TokenAvailableCollector(
	private val collector: FlowCollector<TelekomSsiState?>,
) : FlowCollector<TelekomSsiState?> {

	override suspend fun emit(source: TelekomSsiState?) {
		// The is-check also drops null, since null is never an instance; matching states are
		// forwarded under the nullable collector type.
		if (source is TelekomSsiState.TokenAvailable) {
			collector.emit(source)
		}
	}
}
