/*
 * Wraps a flow of track load events so that each success first refreshes the view model's local
 * track favorites cache, then reaches the downstream collector unchanged.
 */
package de.elletec.plus.ui.mobile.music.contextmenu

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class TrackFavoriteMapFlow(
    private val flow: Flow<LoadEvent<Track>>,
    private val model: MusicContextMenuViewModel,
) : Flow<LoadEvent<Track>> by flow {
    override suspend fun collect(collector: FlowCollector<LoadEvent<Track>>) {
        flow.collect(
            object : FlowCollector<LoadEvent<Track>> {
                override suspend fun emit(value: LoadEvent<Track>) {
                    // A successful add refreshes the local favorites cache before the event is passed on
                    if (value is LoadEvent.Success) {
                        model.musicTrackFavoritesLocalCache.refresh()
                    }
                    // Every event is forwarded in its original order; if refresh throws, the
                    // exception propagates and the success is not forwarded.
                    collector.emit(value)
                }
            },
        )
    }
}
