/*
 * Adapts a MediaPlayerError collector so it accepts DeezerPlayerError values, rebuilding each one
 * from its message and throwable before forwarding it downstream.
 */
package de.elletec.plus.functionality.music.data

import de.elletec.plus.functionality.player.deezer.entities.DeezerPlayerError
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerError

import kotlinx.coroutines.flow.FlowCollector

class DeezerToMediaPlayerErrorCollector(private val collector: FlowCollector<MediaPlayerError>) : FlowCollector<DeezerPlayerError> {
	override suspend fun emit(value: DeezerPlayerError) {
		collector.emit(MediaPlayerError(value.message, value.throwable))
	}
}
