/*
 * Declares media re-access for profiles. Stored access records are streamed per profile, and
 * suspend calls refresh them or request access again, either in general or for one playback
 * config.
 */
package de.elletec.plus.interactor.datasources

import de.elletec.plus.entities.ReAccessMedia
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow

interface ReAccessMediaDatasource {
    fun observeMediaAccess(profileId: String): Flow<List<ReAccessMedia>>
    suspend fun refreshMediaAccess(): LoadEvent<Unit>
    suspend fun reAccessMedia(profileId: String): LoadEvent<Unit>
    /**
     * Works like reAccessMedia but is scoped to the media described by the given playback config.
     */
    suspend fun reAccessMediaForPlayback(playbackConfig: MediaPlayer.PlaybackConfig, profileId: String): LoadEvent<Unit>
}
