/*
 * Suspending wrapper that forwards the player config to the configurator's setPlayerConfig and
 * returns its result.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.model.meta.PlayerConfig

internal suspend fun PlayerPlayoutConfigurator.setPlayerConfigJob(config: PlayerConfig) =
    setPlayerConfig(config)
