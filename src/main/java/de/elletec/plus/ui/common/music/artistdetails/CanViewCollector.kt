/*
 * Maps each permissions value to its canView flag and forwards that Boolean downstream, one
 * emission per upstream emission.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.FlowCollector

internal class CanViewCollector(private val collector: FlowCollector<Boolean>) : FlowCollector<MusicPermissions> {

    override suspend fun emit(value: MusicPermissions) {
        collector.emit(value.canView)
    }

}
