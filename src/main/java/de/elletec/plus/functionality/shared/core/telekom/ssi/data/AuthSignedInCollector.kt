package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [FlowCollector] that collects [AppAuthState] objects and emits whether the state is [AppAuthState.SignedIn].
 *
 * @property collector The Flow collector handling the emitted values.
 */
internal class AuthSignedInCollector(
	private val collector: FlowCollector<Boolean>,
) : FlowCollector<AppAuthState> {

	override suspend fun emit(source: AppAuthState) {
		// Every upstream state yields one Boolean, and equal values are not deduplicated, so the
		// same value can be emitted repeatedly.
		collector.emit(source is AppAuthState.SignedIn)
	}
}
