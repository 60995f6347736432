/*
 * Suspending wrapper that hands the player config to the configurator's
 * setClientErrorReportingInformation.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.model.meta.PlayerConfig

internal suspend fun PlayerPlayoutConfigurator.setClientErrorReportingJob(config: PlayerConfig) =
    setClientErrorReportingInformation(config)
