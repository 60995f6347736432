/*
 * Turns each emitted value, which must be a List, into an SSI command for the wrapped collector.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.data.TelekomSsiStateManagerImpl.TelekomSsiCommand
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiNavigationCommand
import kotlinx.coroutines.flow.FlowCollector

internal class TelekomSsiCommandCollector<T>(
    private val collector: FlowCollector<TelekomSsiCommand>
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        collector.emit(
            when ((value as List<*>).size > 1) {
                // Example: a list with two entries yields ShowProfileSelection, while an empty or
                // one-entry list yields DoNothing.
                true -> TelekomSsiCommand.DoNavigation(TelekomSsiNavigationCommand.ShowProfileSelection)
                else -> TelekomSsiCommand.DoNothing
            }
        )
    }
}
