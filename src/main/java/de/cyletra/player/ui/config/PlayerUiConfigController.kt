/*
 * Holds one UiConfig in memory, loaded on the first read from stored preferences on the IO
 * dispatcher and defaulting to UiConfig() when nothing is stored; saving writes preferences before
 * replacing that cache.
 */
package de.cyletra.player.ui.config

import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.vp2gen.model.meta.PlayerClient
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerUiConfigController(
    private val uiPreferences: PlayerUiPreferences,
    private val networkDataSource: PlayerUiConfigNetworkDataSource,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerUiConfigProvider {

    var cachedConfig: UiConfig? = null

    /**
     * The fetched config is neither cached nor persisted here; saveUiConfig does both.
     */
    suspend fun fetchNetworkConfig(playerClient: PlayerClient): UiConfig? {
        return networkDataSource.fetchConfig(playerClient)
    }

    suspend fun getUiConfig(): UiConfig = withContext(ioDispatcher) {
        cachedConfig?.let { return@withContext it }

        // fallback to defaults
        val result = uiPreferences.readUiConfig() ?: UiConfig()
        cachedConfig = result
        result
    }

    suspend fun saveUiConfig(uiConfig: UiConfig) {
        uiPreferences.writeUiConfig(uiConfig)
        cachedConfig = uiConfig
    }
}
