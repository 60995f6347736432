package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that collects [TelekomSsiState.TokenAvailable] objects and filters them based on a Boolean flag.
 *
 * @property collector The Flow collector handling the emitted values while the partner login preference is not set.
 */
internal class PreferenceFilterCollector(
	private val collector: FlowCollector<TelekomSsiState.TokenAvailable>,
	private val impl: TelekomSsiStateManagerImpl,
) : FlowCollector<TelekomSsiState.TokenAvailable> {

	override suspend fun emit(source: TelekomSsiState.TokenAvailable) {
		// The preference is read again for every state, so once it is true, all later states are
		// dropped until it is false again.
		if (!impl.settingsRepository.partnerLoginPreference().value) {
			collector.emit(source)
		}
	}
}
