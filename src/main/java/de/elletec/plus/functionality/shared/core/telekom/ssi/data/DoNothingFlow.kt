/*
 * Exposes a flow of AppError values as a flow of DoNothing commands: each collect runs the source
 * once through a new DoNothingCollector, which logs only on devices that are not mobile and emits
 * one command per error.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.utils.core.loading.error.AppError
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DoNothingFlow(
    private val flow: Flow<AppError>,
    private val manager: TelekomSsiStateManagerImpl,
) : Flow<TelekomSsiStateManagerImpl.TelekomSsiCommand.DoNothing> {

    override suspend fun collect(collector: FlowCollector<TelekomSsiStateManagerImpl.TelekomSsiCommand.DoNothing>) {
        flow.collect(
            DoNothingCollector(
                collector = collector,
                manager = manager,
            )
        )
    }
}
