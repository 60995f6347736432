package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions

import kotlinx.coroutines.flow.FlowCollector

internal class AlbumPermissionsFilterCollector(
    private val collector: FlowCollector<MusicPermissions>,
) : FlowCollector<MusicPermissions> {

    /**
     * Downstream never learns that view access was lost, because it keeps whatever value it last
     * received.
     */
    override suspend fun emit(value: MusicPermissions) {
        if (value.canView) {
            // You are only allowed to emit the value if you are allowed to view the items.
            collector.emit(value)
        }
    }
}
