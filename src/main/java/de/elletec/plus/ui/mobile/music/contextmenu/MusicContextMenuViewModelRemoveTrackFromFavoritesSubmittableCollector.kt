/*
 * Collector wrapper for a track favorite removal: it forwards every LoadEvent downstream and, on
 * success, first refreshes the model's musicTrackFavoritesLocalCache.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent

import kotlinx.coroutines.flow.FlowCollector

class MusicContextMenuViewModelRemoveTrackFromFavoritesSubmittableCollector constructor(
    private val collector: FlowCollector<LoadEvent<Track?>>,
    private val model: MusicContextMenuViewModel,
) : FlowCollector<LoadEvent<Track?>> {
    override suspend fun emit(value: LoadEvent<Track?>) {
    // The refresh runs before forwarding, so downstream sees Success only after refresh returns.
    if (value is LoadEvent.Success)
        model.musicTrackFavoritesLocalCache.refresh()
    collector.emit(value)
}
}
