/*
 * Pairs with TelekomSsiNavigationCollector to expose a command flow as a navigation flow; it holds
 * no state or buffer, so each collect starts a fresh collection of the source.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.data.TelekomSsiStateManagerImpl.TelekomSsiCommand
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiNavigationCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

/**
 * Maps [TelekomSsiCommand]s into [TelekomSsiNavigationCommand]s, dropping commands without one
 */
internal class TelekomSsiNavigationFlow(private val source: Flow<TelekomSsiCommand>) : Flow<TelekomSsiNavigationCommand> {
    override suspend fun collect(collector: FlowCollector<TelekomSsiNavigationCommand>) {
        source.collect(TelekomSsiNavigationCollector(collector = collector))
    }
}
