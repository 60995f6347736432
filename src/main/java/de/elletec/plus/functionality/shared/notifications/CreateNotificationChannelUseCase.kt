/*
 * Registers a low-importance notification channel whose description repeats its name, and does
 * nothing below API 26, where channels do not exist.
 */
package de.elletec.plus.functionality.shared.notifications

import android.app.NotificationChannel
import android.app.NotificationManager
import android.content.Context
import android.os.Build
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * Creates notification channels for API above 25.
 */

class CreateNotificationChannelUseCase @Inject constructor(
    @ApplicationContext private val context: Context,
) {

    fun createChannel(channelId: String, channelName: String) {
        // Create the NotificationChannel, but only on API 26+
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            // Low importance shows the notification without sound.
            val importance = NotificationManager.IMPORTANCE_LOW
            val channel = NotificationChannel(channelId, channelName, importance)
            val description = channelName
            channel.description = description

            // Register the channel with the system
            val notificationManager = context.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            // Calling again with an existing ID updates the name and description, but the system
            // keeps the channel's first importance.
            notificationManager.createNotificationChannel(channel)
        }
    }
}
