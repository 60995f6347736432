/*
 * Exposes two streams for a media service. One carries session snapshots that pair progress,
 * player state and the current playable. The other carries payloads for building notifications.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerProgress
import kotlinx.coroutines.flow.Flow

interface MediaPlayerServiceDelegate {
    val mediaSessionState: Flow<MediaSessionState>
    val notificationPayload: Flow<NotificationPayload>

    /**
     * Every field is non-null, so each snapshot carries a playable.
     */
    data class MediaSessionState(
        val playerProgress: PlayerProgress,
        val state: MediaPlayerState,
        val playable: MediaPlayerMetaData,
    )
}
