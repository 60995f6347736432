package de.elletec.plus.ui.common.music.albumdetails

import de.elletec.plus.functionality.player.deezerauth.entities.DeezerAuthTokenState
import kotlinx.coroutines.flow.FlowCollector

/** Passes on only token states that are up to date. */
class AlbumTracksUpToDateCollector<T>(private val downstream: FlowCollector<T>) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // Any other value, including one of a different type, is dropped with nothing emitted.
        if (value == DeezerAuthTokenState.UP_TO_DATE) {
            downstream.emit(value)
        }
    }
}
