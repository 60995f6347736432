package de.cyletra.player.ui.pip

import android.app.PendingIntent
import android.app.RemoteAction
import android.content.Context
import android.content.Intent
import android.graphics.drawable.Icon

class PlayerPictureInPictureActionsGenerator {

    /**
     * The extra carries controlType and the PendingIntent request code is requestCode. Extras do
     * not count in Intent matching, so a distinct request code keeps each action's PendingIntent
     * separate.
     */
    fun createAction(
        applicationContext: Context,
        controlType: Int,
        requestCode: Int,
        imageId: Int,
        title: String,
        contentDescription: String,
    ): RemoteAction {
        val intent = Intent("media_control").apply {
            putExtra("control_type", controlType)
        }
        val pendingIntent = PendingIntent.getBroadcast(
            applicationContext,
            requestCode,
            intent,
            PendingIntent.FLAG_IMMUTABLE
        )
        return RemoteAction(
            Icon.createWithResource(applicationContext, imageId),
            title,
            contentDescription,
            pendingIntent,
        )
    }
}
