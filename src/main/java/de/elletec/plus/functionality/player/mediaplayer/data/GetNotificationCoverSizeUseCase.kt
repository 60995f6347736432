/*
 * Picks the notification cover size in pixels: the screen width on Android O and later, otherwise
 * a dimension resource.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import android.content.Context
import android.os.Build

import javax.inject.Singleton
import javax.inject.Inject

@Singleton
class GetNotificationCoverSizeUseCase @Inject constructor(private val context: Context) {
    fun getCoverSize(): Int =
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.resources.displayMetrics.widthPixels
        } else {
            // toInt truncates, so 128.7 px becomes 128.
            context.resources.getDimension(R.dimen.notification_album_cover_size).toInt()
        }
}
