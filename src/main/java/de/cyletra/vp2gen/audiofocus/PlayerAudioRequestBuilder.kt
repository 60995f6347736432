/*
 * Builds the focus request used on Android O and newer, which asks for lasting focus for media
 * music playback and sends focus changes to the given listener.
 */
package de.cyletra.vp2gen.audiofocus

import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.os.Build
import androidx.annotation.RequiresApi

/**
 * builds the AudioFocusRequest used on Android O and newer
 */
@RequiresApi(Build.VERSION_CODES.O)
class PlayerAudioRequestBuilder {
    fun buildAudioRequest(
        pauseWhenDucking: Boolean,
        listener: AudioManager.OnAudioFocusChangeListener
    ): AudioFocusRequest {
        // Passing true for pauseWhenDucking stops the system from ducking automatically, so the
        // listener receives the can-duck loss and must react itself.
        return AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN)
            .setAudioAttributes(
                AudioAttributes.Builder()
                    .setUsage(AudioAttributes.USAGE_MEDIA)
                    .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC)
                    .build()
            )
            .setWillPauseWhenDucked(pauseWhenDucking)
            .setOnAudioFocusChangeListener(listener)
            .build()
    }
}
