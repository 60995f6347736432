/*
 * Dispatches notification payload creation to the CBC or Deezer use case by the metadata's
 * concrete type, passing the state and cover size through unchanged.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.combined.entities.MediaPlayerMetaData
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerState

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class GetNotificationPayloadUseCase @Inject constructor(
    private val getCbcNotificationPayloadUseCase: GetCbcNotificationPayloadUseCase,
    private val getDeezerNotificationPayloadUseCase: GetDeezerNotificationPayloadUseCase
) {

    suspend fun createNotificationPayload(
        playable: MediaPlayerMetaData,
        playerState: MediaPlayerState,
        notificationCoverSize: Int
    ): NotificationPayload {
        // As an expression with no else branch, this when must be exhaustive, so adding another
        // MediaPlayerMetaData subtype stops compilation here until it gets a branch.
        return when (playable) {
            is MediaPlayerMetaData.CbcPlayer -> getCbcNotificationPayloadUseCase
                .createNotificationPayload(playable, playerState, notificationCoverSize)

            is MediaPlayerMetaData.Deezer -> getDeezerNotificationPayloadUseCase
                .createNotificationPayload(playable, playerState, notificationCoverSize)

        }
    }
}
