package com.garlemex.sdk.internal.events

import com.garlemex.sdk.internal.ca.error.SdkError
import com.garlemex.sdk.internal.ca.model.PlayerStatus
import com.garlemex.sdk.internal.ca.model.Range2
import com.garlemex.sdk.internal.player.MediaPlayer2
import com.garlemex.sdk.internal.player.PlayerSubscriptions

/**
 * Receives what a player reports (status, progress, errors, completion) and hands out the
 * subscriptions that listeners register on.
 */
interface EventSubscriber {
    fun postMessage(message: PlayerStatus)

    fun postNotification(notification: Range2)

    fun postError(error: SdkError)

    fun postMediaPlayer(mediaPlayer: MediaPlayer2)

    fun asPublisher(): PlayerSubscriptions
}
