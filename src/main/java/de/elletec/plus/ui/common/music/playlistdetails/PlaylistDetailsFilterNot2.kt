/*
 * Wraps a Boolean flow so that every collect call hands the source a
 * PlaylistDetailsFilterNot2Collector built around the downstream collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class PlaylistDetailsFilterNot2(
        private val flow: Flow<Boolean>
) : Flow<Boolean> {

    override suspend fun collect(collector: FlowCollector<Boolean>) =
            flow.collect(PlaylistDetailsFilterNot2Collector(collector))

}
