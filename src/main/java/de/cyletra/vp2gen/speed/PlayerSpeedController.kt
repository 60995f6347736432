/*
 * Holds the playback speed for the configured client, caching it in a nullable state flow that
 * starts empty. getSpeed returns the cached value or falls back to load, which reads the stored
 * preference, clamps it into SPEED_MIN..SPEED_MAX and publishes it. setSpeed rejects out-of-range
 * values, then publishes before persisting, and reset empties the cache so the next getSpeed reads
 * preferences again.
 */
package de.cyletra.vp2gen.speed

import de.cyletra.vp2gen.config.PlayerConfigProvider
import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.exception.PlayerSpeedBoundsException
import de.cyletra.vp2gen.speed.PlayerSpeedProvider.Companion.SPEED_MAX
import de.cyletra.vp2gen.speed.PlayerSpeedProvider.Companion.SPEED_MIN
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

class PlayerSpeedController(
    private val preferences: PlayerPreferences,
    private val playerConfigProvider: PlayerConfigProvider,
) : PlayerSpeedProvider {

    /**
     * Null means nothing has been loaded since creation or the last reset, so speedFlow collectors
     * see null until load or setSpeed runs.
     */
    private val mutableSpeedFlow by lazy { MutableStateFlow<Float?>(null) }

    override suspend fun getSpeed(): Float {
        return mutableSpeedFlow.value ?: load()
    }

    override val speedFlow: StateFlow<Float?>
        get() = mutableSpeedFlow

    suspend fun load(): Float {
        val clientIdentifier = playerConfigProvider.getPlayerConfig().client.clientIdentifier
        return preferences.getSpeed(clientIdentifier)
            .let { speed ->
                when {
                    // Stored values are clamped, not rejected: 5.0 becomes 3.5 and 0.05 becomes
                    // 0.1, and the clamped value is what gets cached.
                    speed > SPEED_MAX -> SPEED_MAX
                    speed < SPEED_MIN -> SPEED_MIN
                    else -> speed
                }
            }
            .also { mutableSpeedFlow.value = it }
    }

    fun reset() {
        mutableSpeedFlow.value = null
    }

    override suspend fun setSpeed(speed: Float) {
        // Bounds are inclusive, so 0.1 and 3.5 pass, while 3.6 throws before anything is published
        // or written.
        if (speed > SPEED_MAX) throw PlayerSpeedBoundsException.PlayerSpeedUpperBoundsException(speed)
        else if (speed < SPEED_MIN) throw PlayerSpeedBoundsException.PlayerSpeedLowerBoundsException(speed)
        val clientIdentifier = playerConfigProvider.getPlayerConfig().client.clientIdentifier
        mutableSpeedFlow.value = speed
        preferences.setSpeed(clientIdentifier, speed)
    }
}
