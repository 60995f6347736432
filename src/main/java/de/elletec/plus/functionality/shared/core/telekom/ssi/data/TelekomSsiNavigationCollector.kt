/*
 * Maps SSI commands to navigation commands for a wrapped collector: DoNothing becomes SsiFinished,
 * DoNavigation forwards its wrapped command, and anything else is dropped.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.data.TelekomSsiStateManagerImpl.TelekomSsiCommand
import de.elletec.plus.functionality.shared.core.telekom.ssi.entities.TelekomSsiNavigationCommand
import kotlinx.coroutines.flow.FlowCollector

internal class TelekomSsiNavigationCollector(
    private val collector: FlowCollector<TelekomSsiNavigationCommand>
) : FlowCollector<TelekomSsiCommand> {
    override suspend fun emit(value: TelekomSsiCommand) {
        val ssiNavigationMapping = when (value) {
            TelekomSsiCommand.DoNothing -> TelekomSsiNavigationCommand.SsiFinished
            is TelekomSsiCommand.DoNavigation -> value.command
            else -> null
        }
        // A null mapping, such as the one for DoLogin, emits nothing downstream.
        ssiNavigationMapping?.let { collector.emit(it) }
    }
}
