/*
 * Adapts a downstream String collector to profile values, emitting each profile's id and dropping
 * null profiles and null ids.
 */
package de.elletec.plus.functionality.tracking.analytics.data.unified

import de.elletec.plus.functionality.core.profile.entities.Profile

import kotlinx.coroutines.flow.FlowCollector

internal class ProfileIdCollector(
    private val collector: FlowCollector<String>
) : FlowCollector<Profile?> {
    override suspend fun emit(value: Profile?) {
        value?.id?.let {collector.emit(it)}
    }
}
