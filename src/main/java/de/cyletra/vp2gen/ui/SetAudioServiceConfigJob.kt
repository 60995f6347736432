/*
 * Passes the configurator's audio service config to its provider only when one is set, and does
 * nothing when it is null.
 */
package de.cyletra.vp2gen.ui

internal suspend fun PlayerPlayoutConfigurator.setAudioServiceConfigJob() {
    val config = this.audioServiceConfig
    if (config != null) {
        this.audioServiceConfigProvider.setAudioServiceConfig(config)
    }
}
