/*
 * Builds the PendingIntent that opens RtlPlusLauncherActivity for the media player.
 */
package de.elletec.plus

import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.os.Build
import de.elletec.plus.functionality.player.mediaplayer.abstractions.MediaPlayerActivityIntentProvider
import javax.inject.Singleton

@Singleton
class MediaPlayerActivityIntentProviderImpl(private val context: Context) : MediaPlayerActivityIntentProvider {
    override fun getPendingIntent(): PendingIntent {
        // With request code 0 and FLAG_UPDATE_CURRENT, repeat calls reuse one PendingIntent.
        // FLAG_IMMUTABLE is added only from M, where it exists.
        var flags = PendingIntent.FLAG_UPDATE_CURRENT
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.M) {
            flags = flags or PendingIntent.FLAG_IMMUTABLE
        }
        return PendingIntent.getActivity(
            context,
            0,
            Intent(context, RtlPlusLauncherActivity::class.java),
            flags
        )
    }
}
