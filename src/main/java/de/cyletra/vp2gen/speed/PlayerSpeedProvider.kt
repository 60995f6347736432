/*
 * Declares reading, observing and writing the playback speed, with shared bounds and a default
 * taken from ExoPlayer's default playback parameters.
 */
package de.cyletra.vp2gen.speed

import com.google.android.exoplayer2.PlaybackParameters
import kotlinx.coroutines.flow.StateFlow

interface PlayerSpeedProvider {

    suspend fun getSpeed(): Float
    val speedFlow: StateFlow<Float?>
    suspend fun setSpeed(speed: Float)

    companion object {
        val SPEED_DEFAULT = PlaybackParameters.DEFAULT.speed
        const val SPEED_MIN = 0.1f
        const val SPEED_MAX = 3.5f
    }
}
