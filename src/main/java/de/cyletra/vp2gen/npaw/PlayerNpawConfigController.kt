/*
 * Keeps an in-memory copy of the NPAW config on top of PlayerPreferences. Reads load from
 * preferences lazily on the IO dispatcher. Writes update the copy first and then persist. The
 * mutex serialises preference reads and writes.
 */
package de.cyletra.vp2gen.npaw

import de.cyletra.vp2gen.core.player.PlayerPreferences
import de.cyletra.vp2gen.npaw.model.PlayerNpawConfig

import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext

internal class PlayerNpawConfigController(
    internal val preferences: PlayerPreferences,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : PlayerNpawConfigProvider {
    /**
     * While this stays null, including when preferences hold no config, every get reads
     * preferences again.
     */
    internal var currentNpawConfig: PlayerNpawConfig? = null
    internal var preferenceLock = Mutex()

    override suspend fun getNpawConfig(): PlayerNpawConfig? = withContext(ioDispatcher) {
        if (currentNpawConfig != null) currentNpawConfig
        else {
            // The null check is repeated under the lock, so callers that waited on the lock reuse
            // an already loaded value instead of reading again.
            preferenceLock.withLock {
                // In between, setNpawConfig might have triggered already
                if (currentNpawConfig == null)
                    currentNpawConfig = preferences.getNpawConfig()
            }
            currentNpawConfig
        }
    }

    override suspend fun setNpawConfig(npawConfig: PlayerNpawConfig) {
        withContext(ioDispatcher) {
            // An equal config, as decided by its equals, skips both the cache update and the
            // preference write.
            if (npawConfig == currentNpawConfig) return@withContext
            // The cache is set before the lock is taken, so a concurrent get can return this value
            // before it is persisted.
            currentNpawConfig = npawConfig

            preferenceLock.withLock {
                preferences.setNpawConfig(npawConfig)
            }
        }
    }
}
