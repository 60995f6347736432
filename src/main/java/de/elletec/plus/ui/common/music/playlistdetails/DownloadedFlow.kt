/*
 * Exposes a Playlist flow as a Boolean flow of download states by routing upstream values through
 * DownloadedCollector on every collect call.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class DownloadedFlow(private val upstream: Flow<Playlist>) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) {
        upstream.collect(DownloadedCollector(collector))
    }
}
