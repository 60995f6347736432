/*
 * Abstracts how player code obtains an Android PendingIntent for its activity.
 */
package de.elletec.plus.functionality.player.mediaplayer.abstractions

import android.app.PendingIntent

interface MediaPlayerActivityIntentProvider {
    fun getPendingIntent(): PendingIntent
}
