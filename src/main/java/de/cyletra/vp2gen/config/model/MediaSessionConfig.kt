/*
 * Media session options: an on/off flag plus optional callbacks that build the title, text,
 * content intent and large icon from a VideoConfig.
 */
package de.cyletra.vp2gen.config.model

import android.app.PendingIntent
import de.cyletra.vp2gen.audio.PlayerAudioImageCallback
import de.cyletra.vp2gen.model.meta.VideoConfig

/**
 * Every field has a default, so MediaSessionConfig() is disabled and has no callbacks.
 */
data class MediaSessionConfig(
    val isEnabled: Boolean = false,
    val getCurrentContentTitle: ((videoConfig: VideoConfig) -> String)? = null,
    val getCurrentContentText: ((videoConfig: VideoConfig) -> CharSequence)? = null,
    val createCurrentContentIntent: ((videoConfig: VideoConfig) -> PendingIntent?)? = null,
    val getCurrentLargeIcon: PlayerAudioImageCallback? = null,
)
