/*
 * Contract for reading and storing the audio service config asynchronously.
 */
package de.cyletra.vp2gen.audio

interface PlayerAudioServiceConfigProvider {
    suspend fun getAudioServiceConfig(): AudioServiceConfig
    suspend fun setAudioServiceConfig(config: AudioServiceConfig)
}
