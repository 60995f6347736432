/*
 * Puts the service into the foreground with the given notification, switching to the service's
 * main dispatcher for that call.
 */
package de.cyletra.vp2gen.audio

import android.app.Notification

import kotlinx.coroutines.withContext

internal class PostNotificationForeground(
    private val service: PlayerAudioService,
    private val notificationId: Int,
    private val notification: Notification,
) {
    suspend operator fun invoke() {
        withContext(service.mainDispatcher) { service.startForeground(notificationId, notification) }
    }
}
