/*
 * Turns a stream of video configs into a stream of playlist tracks.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.model.meta.VideoConfig
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class TrackFlow(
    private val flow: Flow<VideoConfig?>,
    private val impl: CbcVideoPlayerWrapperImpl
) : Flow<CbcTrack> {
    override suspend fun collect(collector: FlowCollector<CbcTrack>) {
        // Each collection wraps the downstream collector in TrackMappingCollector, which looks
        // each config up in the wrapper's playlist.
        flow.collect(
            TrackMappingCollector(collector, impl)
        )
    }
}
