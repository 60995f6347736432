/*
 * Caches the picture-in-picture config read from preferences and writes changes back. Both run on
 * the given dispatcher, which is IO by default.
 */
package de.cyletra.player.ui.pip

import de.cyletra.player.ui.core.PlayerUiPreferences
import de.cyletra.player.ui.pip.model.PiPConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class PlayerPipConfigController(
    private val preferences: PlayerUiPreferences,
    private val dispatcher: CoroutineDispatcher = Dispatchers.IO,
) : PlayerPipConfigProvider {

    private var config: PiPConfig? = null
    override suspend fun getPipConfig(): PiPConfig? = withContext(dispatcher) {
        // A null result from preferences is not cached, so the next call reads preferences again.
        config ?: preferences.getPipConfig().also { config = it }
    }

    suspend fun setPiPConfig(config: PiPConfig) {
        withContext(dispatcher) {
            // The save is skipped when the new config equals the cached one.
            if (config != this@PlayerPipConfigController.config) {
                preferences.savePipConfig(config)
                this@PlayerPipConfigController.config = config
            }
        }
    }

}
