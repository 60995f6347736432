/*
 * Builds an ongoing, minimum-priority notification in the service category, and first registers
 * its channel with low importance. The with* methods only overwrite fields and return the same
 * instance for chaining. They take effect only if called before build(), and every build() call
 * registers the channel again with the current values.
 */
package de.cyletra.vp2gen.offline

import android.app.Notification
import android.content.Context

import androidx.core.app.NotificationCompat

import com.google.android.exoplayer2.util.NotificationUtil

import de.cyletra.vp2gen.R

/**
 * Prototype dummy builder for notifications which do a foreground service
 */
public class PlayerDummyNotificationBuilder(private val context: Context) {
    // Region attributes
    private var channelId: String = "tvnow_download_channel"
    private var channelNameResourceId: Int = R.string.download_notification_channel_name
    /**
     * Zero means no description resource, since NotificationUtil sets a channel description only
     * for a non-zero id.
     */
    private var channelDescriptionResourceId: Int = 0
    private var smallIcon: Int? = null
    // endregion

    // Region public
    public fun build(): Notification {
        NotificationUtil.createNotificationChannel(
            context,
            channelId,
            channelNameResourceId,
            channelDescriptionResourceId,
            NotificationUtil.IMPORTANCE_LOW,
        )

        // Uses the channelId that was just registered, so the notification is posted to that
        // channel.
        val builder = NotificationCompat.Builder(context, channelId)
            .setOngoing(true)
            .setPriority(NotificationCompat.PRIORITY_MIN).setCategory(NotificationCompat.CATEGORY_SERVICE)

        // If withSmallIcon was never called, the builder gets no small icon.
        smallIcon?.let {
            builder.setSmallIcon(it)
        }

        return builder.build()
    }

    public fun withChannelId(notificationChannelId: String): PlayerDummyNotificationBuilder {
        this.channelId = notificationChannelId
        return this
    }

    public fun withDescription(descriptionResourceId: Int): PlayerDummyNotificationBuilder {
        this.channelDescriptionResourceId = descriptionResourceId
        return this
    }

    public fun withName(nameResourceId: Int): PlayerDummyNotificationBuilder {
        this.channelNameResourceId = nameResourceId
        return this
    }

    public fun withSmallIcon(icon: Int): PlayerDummyNotificationBuilder {
        this.smallIcon = icon
        return this
    }
    // endregion
}
