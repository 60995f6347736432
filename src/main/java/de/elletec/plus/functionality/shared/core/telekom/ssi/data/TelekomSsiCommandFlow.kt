/*
 * Adapts any source flow into a command flow: each collect subscribes to the source anew and
 * passes every value through TelekomSsiCommandCollector to the caller.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.shared.core.telekom.ssi.data.TelekomSsiStateManagerImpl.TelekomSsiCommand
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TelekomSsiCommandFlow<T>(private val source: Flow<T>) : Flow<TelekomSsiCommand> {
    override suspend fun collect(collector: FlowCollector<TelekomSsiCommand>) {
        source.collect(TelekomSsiCommandCollector(collector = collector))
    }
}
