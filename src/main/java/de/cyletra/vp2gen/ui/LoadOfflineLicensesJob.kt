/*
 * Asks the offline license provider for licenses only when the player config is offline, and
 * otherwise does nothing.
 */
package de.cyletra.vp2gen.ui

import de.cyletra.vp2gen.model.meta.PlayerConfig

internal suspend fun PlayerPlayoutConfigurator.loadOfflineLicensesJob(config: PlayerConfig) {
    if (config.isOffline) {
        this.offlineLicenseProvider.getLicenses()
    }
}
