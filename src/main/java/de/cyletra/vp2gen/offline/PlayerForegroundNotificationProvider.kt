/*
 * Contract for building the foreground download notification from resources and the current
 * downloads; PlayerForegroundNotificationController implements it.
 */
package de.cyletra.vp2gen.offline

import android.app.Notification
import android.content.res.Resources

import com.google.android.exoplayer2.offline.Download

public interface PlayerForegroundNotificationProvider {
    public fun getForegroundNotification(
        resources: Resources,
        downloads: List<Download>,
    ): Notification
}
