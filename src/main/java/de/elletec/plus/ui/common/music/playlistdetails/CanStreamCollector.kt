/*
 * Maps each MusicPermissions value to its canStream flag and forwards it, one Boolean per upstream
 * emission, with repeated values included.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.FlowCollector

class CanStreamCollector(
    private val collector: FlowCollector<Boolean>
) : FlowCollector<MusicPermissions> {

    override suspend fun emit(value: MusicPermissions) {
        collector.emit(value.canStream)
    }
}
