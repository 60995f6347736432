/*
 * Exposes a Flow of Artist as a Flow of track lists by collecting the upstream through
 * ArtistTracksCollector, so downstream can receive fewer items than upstream sends.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.Track
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class ArtistTracksFlow(private val flow: Flow<Artist>) : Flow<List<Track>> {
    override suspend fun collect(collector: FlowCollector<List<Track>>) = flow.collect(
        ArtistTracksCollector(collector)
    )
}
