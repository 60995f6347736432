/*
 * Backs the player settings by keeping the cache flag in a store and on the controller, and by
 * mapping cache size onto the player's position and range.
 */
package com.garlemex.sdk.internal.offline

import com.garlemex.sdk.internal.core.store.Store
import com.garlemex.sdk.internal.core.player.Player2
import com.garlemex.sdk.internal.player.transition.PlaybackController
import com.garlemex.sdk.player.api.DeezerPlayerSettings

internal class PlayerSettingsImpl(
    private val player: Player2,
    private val controller: PlaybackController,
    private val converter: (Any) -> Any,
    private val cacheEnabledStore: Store<Boolean?>,
    private val cacheSizeStore: Store<*>
) : DeezerPlayerSettings {

    init {
        // Restores the stored flag at construction; a null stored value leaves the controller
        // untouched.
        cacheEnabledStore.get()?.let { controller.setCacheEnabled(it) }
    }

    val cacheSize: Long
        get() = player.position

    val cacheSizeRange: LongRange
        get() {
            val bounds = player.range
            return LongRange(bounds.start, bounds.end)
        }

    override fun reserveCache(sizeInBytes: Long): Long {
        // The request is clamped into the player's range, so with 100..1000 a request of 5000
        // becomes 1000. The result is whatever cacheSize reads afterwards.
        player.seek(sizeInBytes.coerceIn(cacheSizeRange))
        return cacheSize
    }

    override fun setCacheEnabled(enabled: Boolean) {
        // The store is written first, so the next construction restores the same flag.
        cacheEnabledStore.set(enabled)
        controller.setCacheEnabled(enabled)
    }
}
