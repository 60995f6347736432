/*
 * Suspending configurator extension that passes the player config's client value to the remote
 * config provider's fetch-or-update call.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.model.meta.PlayerConfig

internal suspend fun PlayerPlayoutConfigurator.fetchClientConfigJob(config: PlayerConfig) =
    remoteConfigProvider.fetchIfNotCachedUpdateOtherwise(config.client)
