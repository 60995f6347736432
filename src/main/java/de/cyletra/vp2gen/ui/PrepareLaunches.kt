package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.model.meta.PlayerConfig
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the preparation steps of a [PlayerPlayoutConfigurator], each in its own coroutine.
 */
internal class PrepareLaunches(
    private val configurator: PlayerPlayoutConfigurator,
    private val playerConfig: PlayerConfig,
) {
    /**
     * Start all launches in this scope
     */
    fun CoroutineScope.invoke() {
        // Each step is a separate child coroutine: launch order sets no completion order, and one
        // failing step cancels the rest unless the scope supervises.
        launch { PrepareStep1(configurator) }
        launch { PrepareStep2(configurator) }
        launch { PrepareStep3(configurator) }
        launch { PrepareStep4(playerConfig, configurator) }
        launch { PrepareStep5(configurator) }
        launch { PrepareNpawConfig(configurator).invoke() }
        launch { PrepareLiveTracking(configurator).invoke() }
        launch { PrepareDeviceName(configurator).invoke() }
    }
}
