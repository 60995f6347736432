/*
 * Starts five playout setup jobs as sibling coroutines in the receiver scope, so they run
 * concurrently in no fixed order.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.model.meta.PlayerConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchPlayoutJobs(
    configurator: PlayerPlayoutConfigurator,
    config: PlayerConfig,
) {
    // apply lets the job extensions resolve on the configurator, while launch binds to the outer
    // scope.
    configurator.apply {
        launch { setAudioServiceConfigJob() }
        launch { allowNonLinearAdJob() }
        launch { resetRollsJob() }
        launch { loadOfflineLicensesJob(config) }
        launch { loadSpeedJob() }
    }
}
