/*
 * Derives the session and notification streams from one media player. Metadata and state are
 * filtered and conflated once. They are then combined with progress into session snapshots, or
 * with a lazily read cover size into notification payloads.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayer
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.conflate
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filterNotNull
import javax.inject.Inject

class MediaPlayerServiceDelegateImpl @Inject constructor(
    mediaPlayer: MediaPlayer,
    getNotificationCoverSizeUseCase: GetNotificationCoverSizeUseCase,
    getNotificationPayloadUseCase: GetNotificationPayloadUseCase,
) : MediaPlayerServiceDelegate {
    /**
     * The cover size is read when the first payload is built and reused for every later payload.
     */
    private val coverSize by lazy { getNotificationCoverSizeUseCase.getCoverSize() }

    /**
     * Null metadata is dropped and equal consecutive values are skipped; conflate lets a slow
     * collector see only the newest value.
     */
    private val playerProgress: Flow<MediaPlayerMetaData> = mediaPlayer.getMetaData().filterNotNull().distinctUntilChanged().conflate()
    private val playerState: Flow<MediaPlayerState> = mediaPlayer.getPlayerState().conflate()

    /**
     * combine emits nothing until progress, state and metadata have each emitted once, then
     * rebuilds a snapshot whenever any of them emits.
     */
    override val mediaSessionState: Flow<MediaPlayerServiceDelegate.MediaSessionState> =
        combine(mediaPlayer.getPlayerProgress(), playerState, playerProgress) { progress, state, data ->
            MediaPlayerServiceDelegate.MediaSessionState(progress, state, data)
        }

    override val notificationPayload: Flow<NotificationPayload> =
        combine(playerProgress, playerState) { metaData, state ->
            getNotificationPayloadUseCase.createNotificationPayload(metaData, state, coverSize)
        }
}
