/*
 * Exposes a MusicPermissions flow as a Boolean flow of canStream flags by collecting upstream
 * through CanStreamCollector. Each collect call restarts upstream.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CanStreamFlow(private val upstream: Flow<MusicPermissions>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(CanStreamCollector(collector))
    }
}
