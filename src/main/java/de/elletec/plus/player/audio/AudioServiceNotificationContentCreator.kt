package de.elletec.plus.player.audio

import android.app.PendingIntent
import de.cyletra.vp2gen.audio.PlayerAudioImageCallback
import de.cyletra.vp2gen.config.model.MediaSessionConfig
import de.cyletra.vp2gen.model.meta.VideoConfig

/**
 * What the audio player's notification shows for the current item: title, text, the intent a tap
 * opens and the large image.
 */
class AudioServiceNotificationContentCreator(
    private val getTitle: (VideoConfig) -> String,
    private val getText: (VideoConfig) -> CharSequence,
    private val getContentIntent: (VideoConfig) -> PendingIntent?,
    private val getImage: PlayerAudioImageCallback
) {

    internal fun toMediaSessionConfig() = MediaSessionConfig(
        isEnabled = true,
        getCurrentContentTitle = getTitle,
        getCurrentContentText = getText,
        createCurrentContentIntent = getContentIntent,
        getCurrentLargeIcon = getImage
    )
}
