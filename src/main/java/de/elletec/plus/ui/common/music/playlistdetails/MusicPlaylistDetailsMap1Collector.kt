/*
 * Collector that reduces each permissions value to its canView flag.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.FlowCollector

class MusicPlaylistDetailsMap1Collector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MusicPermissions> {

    /**
     * Other permission fields are dropped, so downstream reacts only to viewing rights.
     */
    override suspend fun emit(value: MusicPermissions) =
        collector.emit(value.canView)
}
