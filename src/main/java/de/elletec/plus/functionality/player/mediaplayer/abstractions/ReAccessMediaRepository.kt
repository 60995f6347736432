package de.elletec.plus.functionality.player.mediaplayer.abstractions

import kotlinx.coroutines.flow.Flow

interface ReAccessMediaRepository {
    suspend fun reAccessAll()

    suspend fun reAccessWithConfig(
        playbackConfig: MediaPlayer.PlaybackConfig,
        profileId: String
    )

    suspend fun reAccessMedia(profileId: String)

    /**
     * Emits the playback config rebuilt from the profile's stored entry, or null when there is none.
     */
    fun getReAccessMediaData(profileId: String): Flow<MediaPlayer.PlaybackConfig?>
}
