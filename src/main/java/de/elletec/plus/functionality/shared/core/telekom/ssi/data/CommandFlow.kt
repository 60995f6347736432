/*
 * A cold flow of commands built on a state flow: each call to collect collects the wrapped state
 * flow once and sends every state through a new CommandCollector, so the mapping runs separately
 * for each collector.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CommandFlow(
    private val flow: Flow<TelekomSsiState>,
    private val manager: TelekomSsiStateManagerImpl,
) : Flow<TelekomSsiStateManagerImpl.TelekomSsiCommand> {
    override suspend fun collect(collector: FlowCollector<TelekomSsiStateManagerImpl.TelekomSsiCommand>) {
        flow.collect(
            CommandCollector(
                collector = collector,
                manager = manager,
            )
        )
    }
}
