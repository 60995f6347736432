/*
 * Turns a state flow into a flow of token strings by collecting it through a TokenValueCollector,
 * which requires every state to be TokenAvailable.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TokenValueFlow(private val flow: Flow<TelekomSsiState>) : Flow<String> {

    override suspend fun collect(collector: FlowCollector<String>) {
        flow.collect(
            TokenValueCollector(collector),
        )
    }
}
