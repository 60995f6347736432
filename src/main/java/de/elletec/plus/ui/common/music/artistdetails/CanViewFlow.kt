/*
 * Exposes the canView flag of a permissions flow as a Boolean flow, and each collect subscribes to
 * the permissions flow again through a new CanViewCollector.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

private class CanViewFlow(private val permissions: Flow<MusicPermissions>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        permissions.collect(CanViewCollector(collector))
    }

}
