/*
 * Flow wrapper over a track removal's LoadEvent stream. Each collect wraps the downstream
 * collector in the submittable collector, so Success events refresh the favorites cache before
 * reaching the caller.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicContextMenuViewModelRemoveTrackFromFavoritesSubmittableFlow constructor(
    private val upstream: Flow<LoadEvent<Track?>>,
    private val model: MusicContextMenuViewModel,
) : Flow<LoadEvent<Track?>> {
    override suspend fun collect(collector: FlowCollector<LoadEvent<Track?>>) =
        upstream.collect(MusicContextMenuViewModelRemoveTrackFromFavoritesSubmittableCollector(collector, model))
}
