package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.core.auth.entities.AppAuthState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * A [Flow] that transforms the input [AppAuthState] flow and emits whether each state is [AppAuthState.SignedIn].
 */
internal class AuthSignedInFlow(
	private val upstream: Flow<AppAuthState>,
) : Flow<Boolean> {

	override suspend fun collect(collector: FlowCollector<Boolean>) {
		// Each collect call starts a new upstream collection, and exactly one Boolean is emitted
		// per auth state, in upstream order.
		upstream.collect(AuthSignedInCollector { isSignedIn ->
			collector.emit(isSignedIn)
		})
	}
}
