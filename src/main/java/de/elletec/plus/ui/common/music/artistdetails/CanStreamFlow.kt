/*
 * Presents a Flow of MusicPermissions as a Boolean flow of canStream flags by wrapping each
 * downstream collector in CanStreamCollector.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class CanStreamFlow(private val flow: Flow<MusicPermissions>) : Flow<Boolean> {
    override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(CanStreamCollector(collector))
}
