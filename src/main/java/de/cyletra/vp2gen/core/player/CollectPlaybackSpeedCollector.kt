package de.cyletra.vp2gen.core.player

import com.google.android.exoplayer2.PlaybackParameters
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.withContext

/**
 * Applies emitted playback speeds to the player while content is playing.
 *
 * @property base The [CBCPlayerBase] to access the required variables.
 */
internal class CollectPlaybackSpeedCollector(private val base: CBCPlayerBase) :
    FlowCollector<Float?> {
    override suspend fun emit(speed: Float?) {
        // Null speeds, and speeds emitted while content is not playing, are dropped rather than
        // kept for later.
        speed?.let {
            if (base.isPlayingContent()) {
                val playbackParameters = PlaybackParameters(it)
                // Player calls go through the main dispatcher.
                withContext(base.mainDispatcher) {
                    base.forwardingPlayer.setPlaybackParameters(playbackParameters)
                }
            }
        }
    }
}
