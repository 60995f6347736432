/*
 * Maps each MusicPermissions value to its canStream flag and emits that Boolean downstream, one
 * output for each input.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.FlowCollector

class CanStreamCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<MusicPermissions> {
    override suspend fun emit(value: MusicPermissions) = collector.emit(value.canStream)
}
