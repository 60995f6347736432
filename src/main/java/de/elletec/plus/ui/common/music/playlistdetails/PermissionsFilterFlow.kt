/*
 * A Flow whose collect runs the upstream permissions flow through PermissionsFilterCollector, so
 * only viewable permissions reach the caller; each collect call collects the upstream again.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PermissionsFilterFlow(private val upstream: Flow<MusicPermissions>) :
    Flow<MusicPermissions> {
    override suspend fun collect(collector: FlowCollector<MusicPermissions>) {
        upstream.collect(PermissionsFilterCollector(collector))
    }
}
