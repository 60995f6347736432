/*
 * Keeps an in-memory copy of the audio service config in front of player preferences, loading it
 * on the first read and writing it through only when it changes.
 */
package de.cyletra.vp2gen.audio

import de.cyletra.vp2gen.core.player.PlayerPreferences

class PlayerAudioServiceController(private val preferences: PlayerPreferences) :
    PlayerAudioServiceConfigProvider {
    private var currentAudioServiceConfig: AudioServiceConfig? = null

    override suspend fun getAudioServiceConfig(): AudioServiceConfig {
        if (currentAudioServiceConfig == null) {
            currentAudioServiceConfig = preferences.getAudioServiceConfig()
        }
        // Throws IllegalStateException if the preferences gave no config.
        return currentAudioServiceConfig ?: error("currentAudioServiceConfig is null")
    }

    override suspend fun setAudioServiceConfig(config: AudioServiceConfig) {
        // Skips the preferences write when the new config equals the cached one.
        if (config != currentAudioServiceConfig) {
            preferences.setAudioServiceConfig(config)
            currentAudioServiceConfig = config
        }
    }
}
