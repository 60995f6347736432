/*
 * Maps each incoming video config to its matching track in the wrapper's playlist and forwards
 * that track.
 */
package de.elletec.plus.functionality.player.cbcvideo

import de.cyletra.vp2gen.model.meta.VideoConfig
import de.elletec.plus.functionality.player.cbccommon.entities.CbcTrack

import kotlinx.coroutines.flow.FlowCollector

class TrackMappingCollector<T : VideoConfig?>(
    private val collector: FlowCollector<CbcTrack>,
    private val impl: CbcVideoPlayerWrapperImpl
) : FlowCollector<T> {
    override suspend fun emit(value: T) {
        // The playlist is read again for every config. A null config, a null playlist or no
        // matching track skips the emission, so downstream sees only resolved tracks.
        value?.let { videoConfig -> impl.playlist?.findTrack(videoConfig) }?.let {
            collector.emit(it)
        }
    }
}
