/*
 * Launches the player-config job and the client-config fetch as two concurrent coroutines in the
 * caller's scope, so neither waits for the other.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.model.meta.PlayerConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchConfigJobs(
    configurator: PlayerPlayoutConfigurator,
    config: PlayerConfig,
) {
    configurator.apply {
        launch { setPlayerConfigJob(config) }
        launch { fetchClientConfigJob(config) }
    }
}
