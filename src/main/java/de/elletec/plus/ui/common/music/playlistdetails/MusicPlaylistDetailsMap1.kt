/*
 * Turns a stream of music permissions into a stream of Booleans by wrapping each downstream
 * collector in a mapping collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicPermissions
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class MusicPlaylistDetailsMap1(
    private val source: Flow<MusicPermissions>
) : Flow<Boolean> {

    /**
     * Cold: the source is collected again on every collect call.
     */
    override suspend fun collect(collector: FlowCollector<Boolean>) =
        source.collect(MusicPlaylistDetailsMap1Collector(collector))
}
