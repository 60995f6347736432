/*
 * Forwards each value it receives to the wrapped collector, cast to a list of tracks and wrapped
 * in LoadEvent.Success.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

class TracksMapCollector<T>(
    private val collector: FlowCollector<LoadEvent.Success<List<Track>>>,
) : FlowCollector<T> {
    /**
     * Erasure means only the List type is checked here, so wrong element types fail later, when an
     * element is read.
     */
    @Suppress("UNCHECKED_CAST")
    override suspend fun emit(value: T) = collector.emit(LoadEvent.Success(value as List<Track>))
}
