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
     * Emits only Unit, so collectors learn that a change happened, not what changed.
     */
    fun observeMedia(profileId: String): Flow<Unit>
}
