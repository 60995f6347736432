package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Note: Only listen for album permissions events if the current user is allowed to view this album.
internal class AlbumPermissionsFilterFlow(
    private val source: Flow<MusicPermissions>,
) : Flow<MusicPermissions> {
    /**
     * The source is passed through unchanged except for entries dropped by the canView check.
     */
    override suspend fun collect(collector: FlowCollector<MusicPermissions>) {
        source.collect(AlbumPermissionsFilterCollector(collector))
    }
}
