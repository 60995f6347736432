/*
 * Turns incoming GCM messages into a system notification that opens the splash screen.
 * onMessageReceived reads the message, message ID and data strings from the bundle and passes them
 * to showNotification. showNotification builds the launch intent and posts a notification only
 * when the message text is non-empty. The notification ID and the pending intent request code are
 * both fixed at 0, so a new message replaces the previous notification and its intent extras.
 */
package de.seltato.everest.push

import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.BitmapFactory
import android.media.RingtoneManager
import android.net.Uri
import android.os.Bundle
import android.text.TextUtils
import androidx.core.app.NotificationCompat
import com.google.android.gms.gcm.GcmListenerService
import de.seltato.everest.activity.SplashActivity
import de.seltato.tvnow.R

class PushMessageListenerService : GcmListenerService() {

    override fun onMessageReceived(from: String?, bundle: Bundle?) {
        // A null bundle throws here, before any notification is built.
        val messageId = bundle!!.getString("message_id")
        val message = bundle.getString("message")
        val data = bundle.getString("data")

        showNotification(this, message, messageId, data)
    }

    fun showNotification(activity: Context, message: String?, messageId: String?, data: String?) {
        val intent = Intent(activity, SplashActivity::class.java)
        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        intent.action = Intent.ACTION_VIEW
        intent.putExtra("extra_push", true)
        // The message ID and the data URI are attached only when non-empty, so the splash screen
        // must handle their absence.
        if (!TextUtils.isEmpty(messageId)) {
            intent.putExtra("extra_push_message_id", messageId)
        }
        if (!TextUtils.isEmpty(data)) {
            intent.data = Uri.parse(data)
        }

        // With empty message text the intent is built but nothing is posted.
        if (!TextUtils.isEmpty(message)) {
            // FLAG_UPDATE_CURRENT replaces the extras of an existing pending intent with request
            // code 0, and FLAG_ONE_SHOT lets it be sent only once.
            val pendingIntent = PendingIntent.getActivity(activity, 0, intent, PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT)
            // This bitmap is passed to setLargeIcon below.
            val smallIcon = BitmapFactory.decodeResource(activity.resources, R.drawable.notification_large)
            val soundUri = RingtoneManager.getDefaultUri(RingtoneManager.TYPE_NOTIFICATION)
            val notificationBuilder = NotificationCompat.Builder(activity)
                    .setSmallIcon(R.drawable.ic_stat_notification_small)
                    .setLargeIcon(smallIcon)
                    .setContentTitle(activity.getString(R.string.app_name_long))
                    .setContentText(message)
                    .setAutoCancel(true)
                    .setSound(soundUri)
                    .setContentIntent(pendingIntent)
            val notificationManager = activity.getSystemService(Context.NOTIFICATION_SERVICE) as NotificationManager
            notificationManager.notify(0, notificationBuilder.build())
        }
    }

    companion object {

    }
}
