/*
 * Exposes a flow of raw login load events as a flow of profile load events: each collect runs the
 * source once through a new LoginResultCollector, so profiles are fetched separately for each
 * collector.
 */
package de.elletec.plus.functionality.shared.core.telekom.ssi.data

import de.elletec.plus.functionality.core.profile.entities.Profile
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class LoginResultFlow(
    private val flow: Flow<LoadEvent<*>>,
    private val manager: TelekomSsiStateManagerImpl,
) : Flow<LoadEvent<List<Profile>>> {

    override suspend fun collect(collector: FlowCollector<LoadEvent<List<Profile>>>) {
        flow.collect(
            LoginResultCollector(
                collector = collector,
                manager = manager,
            )
        )
    }
}
