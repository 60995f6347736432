/*
 * Forwards a MusicPermissions value to the wrapped collector only when its canView flag is set;
 * values without it are dropped, so downstream receives nothing for them.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.FlowCollector

internal class PermissionsFilterCollector(private val collector: FlowCollector<MusicPermissions>) :
    FlowCollector<MusicPermissions> {
    override suspend fun emit(value: MusicPermissions) {
        if (value.canView) collector.emit(value)
    }
}
