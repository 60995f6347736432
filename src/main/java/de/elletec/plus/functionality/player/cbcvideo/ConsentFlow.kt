/*
 * Wraps a UserConsent flow so that each collection passes its values through a ConsentCollector to
 * the caller's collector.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.elletec.plus.functionality.tracking.consent.entities.UserConsent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ConsentFlow(
    private val flow: Flow<UserConsent>,
) : Flow<UserConsent> {
    override suspend fun collect(collector: FlowCollector<UserConsent>) {
        // Each collect call gets its own adapter.
        flow.collect(ConsentCollector(collector))
    }
}
