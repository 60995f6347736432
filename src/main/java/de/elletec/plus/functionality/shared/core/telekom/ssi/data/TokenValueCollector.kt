/*
 * Extracts the token string from each state. Upstream must emit only TokenAvailable states,
 * because any other state makes the cast throw ClassCastException.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.FlowCollector

class TokenValueCollector(private val collector: FlowCollector<String>) : FlowCollector<TelekomSsiState> {

    override suspend fun emit(state: TelekomSsiState) {
        collector.emit((state as TelekomSsiState.TokenAvailable).relatedToken)
    }
}
