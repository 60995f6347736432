/*
 * Launches client error reporting setup and session setup as two concurrent coroutines in the
 * given scope, with no fixed completion order.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.model.meta.PlayerConfig

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal fun CoroutineScope.launchReportAndSessionJobs(
    configurator: PlayerPlayoutConfigurator,
    config: PlayerConfig,
) {
    configurator.apply {
        launch { setClientErrorReportingJob(config) }
        launch { setSessionJob() }
    }
}
