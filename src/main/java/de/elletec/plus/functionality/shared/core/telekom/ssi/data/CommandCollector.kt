/*
 * Adapts a collector of commands into a collector of states: each state from upstream is turned
 * into exactly one command by the manager's mapToCommand and passed downstream.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiState
import kotlinx.coroutines.flow.FlowCollector

class CommandCollector(
    private val collector: FlowCollector<TelekomSsiStateManagerImpl.TelekomSsiCommand>,
    private val manager: TelekomSsiStateManagerImpl,
) : FlowCollector<TelekomSsiState> {

    override suspend fun emit(state: TelekomSsiState) {
        val command = manager.mapToCommand(state)
        collector.emit(command)
    }
}
