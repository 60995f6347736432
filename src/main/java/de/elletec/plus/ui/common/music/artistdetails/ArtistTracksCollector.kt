/*
 * Turns each emitted Artist into its top-track list and emits nothing for an artist whose
 * topTracks is null.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.FlowCollector

class ArtistTracksCollector(private val collector: FlowCollector<List<Track>>) : FlowCollector<Artist> {
    override suspend fun emit(value: Artist) {
        // An empty but non-null list is still emitted.
        value.topTracks?.also { collector.emit(it) }
    }
}
