package de.elletec.plus.functionality.player.mediaplayer.data

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.core.app.NotificationCompat

/**
 * Converts a [MediaPlayerAction] to a [NotificationCompat.Action].
 *
 * @param context The context used for building the service intent and retrieving the title.
 * @return The [NotificationCompat.Action] representation of the [MediaPlayerAction].
 */
internal fun MediaPlayerAction.toNotificationAction(context: Context): NotificationCompat.Action {
  // FLAG_IMMUTABLE exists only from API 23 (M). FLAG_UPDATE_CURRENT makes an existing matching
  // PendingIntent take this intent's contents.
  val flags =
    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
      PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
    } else {
      PendingIntent.FLAG_UPDATE_CURRENT
    }
  val intent = Intent(context, MediaPlayerService::class.java)
  intent.action = name
  // Every action uses request code 1. Each still gets its own PendingIntent because the intents
  // differ by action string.
  val pendingIntent = PendingIntent.getService(context, 1, intent, flags)
  return NotificationCompat.Action.Builder(iconResId, context.getString(titleResId), pendingIntent)
    .build()
}
