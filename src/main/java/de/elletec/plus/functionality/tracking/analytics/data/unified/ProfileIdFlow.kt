/*
 * Turns a flow of optional profiles into a flow of their ids, with no id emitted for a null
 * profile or a null id. Each collect wraps the given collector in a ProfileIdCollector and
 * collects the source again.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.core.profile.entities.Profile

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class ProfileIdFlow(
    private val source: Flow<Profile?>
) : Flow<String> {
    override suspend fun collect(collector: FlowCollector<String>) {
        source.collect(ProfileIdCollector(collector))
    }
}
