/*
 * Presents a DeezerPlayerError flow as a MediaPlayerError flow; each collect call collects the
 * upstream again through DeezerToMediaPlayerErrorCollector, so every value is converted as it
 * arrives.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DeezerToMediaPlayerErrorFlow(private val upstream: Flow<DeezerPlayerError>) : Flow<MediaPlayerError> {
	override suspend fun collect(collector: FlowCollector<MediaPlayerError>) {
		upstream.collect(DeezerToMediaPlayerErrorCollector(collector))
	}
}
