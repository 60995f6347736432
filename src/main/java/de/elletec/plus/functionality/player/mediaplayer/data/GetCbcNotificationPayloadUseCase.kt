/*
 * Builds the notification payload for a CbcPlayer track from several parts: a playing flag from
 * the player state, the title and subtitle from the track, an optionally loaded cover bitmap, and
 * previous/next actions for audiobooks only. Cover loading suspends, so createNotificationPayload
 * must run in a coroutine.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import android.graphics.Bitmap

import de.elletec.plus.functionality.player.cbccommon.entities.CbcStreamType
import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class GetCbcNotificationPayloadUseCase @Inject constructor(
    private val loadBitmapUseCase: LoadBitmapUseCase
) {
    /**
     * Only audiobook streams get previous/next buttons; any other stream type yields null, meaning
     * no secondary actions.
     */
    private fun getMediaActions(playable: MediaPlayerMetaData.CbcPlayer): Pair<MediaPlayerAction, MediaPlayerAction>? {
        return when (playable.cbcTrack.cbcStreamType) {
            CbcStreamType.AUDIOBOOK -> Pair(MediaPlayerAction.PREVIOUS, MediaPlayerAction.NEXT)
            else -> null
        }
    }
    /**
     * Returns null without loading anything when the track has no thumbnail URL.
     */
    private suspend fun loadCoverBitmap(
        playable: MediaPlayerMetaData.CbcPlayer,
        notificationCoverSize: Int
    ): Bitmap? =  playable.cbcTrack.thumbnailUrl?.let { loadBitmapUseCase.loadBitmap(it, notificationCoverSize) }

    suspend fun createNotificationPayload(
        playable: MediaPlayerMetaData.CbcPlayer,
        state: MediaPlayerState,
        notificationCoverSize: Int
    ): NotificationPayload {
        // Buffering and paused states count as not playing; only normal playback and ad playback
        // do.
        val isPlaying = state == MediaPlayerState.PLAYING || state == MediaPlayerState.PLAYING_AD

        val title = playable.cbcTrack.title
        val artists = playable.cbcTrack.subTitle ?: ""
        val coverBitmap = loadCoverBitmap(playable, notificationCoverSize)
        val actions = getMediaActions(playable)

        return NotificationPayload(
            isPlaying = isPlaying,
            title = title,
            content = artists,
            cover = coverBitmap,
            secondaryActions = actions,
            duration = playable.cbcTrack.duration,
        )
    }
}
