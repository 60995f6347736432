/*
 * Creates the service's media session from its audio settings, which are first turned into a
 * playback-state notification config.
 */
package de.cyletra.vp2gen.audio

import android.support.v4.media.session.MediaSessionCompat

internal class InitMediaSession(
    private val service: PlayerAudioService,
    private val serviceConfig: AudioServiceConfig,
) {
    operator fun invoke(): MediaSessionCompat {
        return with(service) {
            // The trailing lambda returns true on every call.
            playerController.initMediaSession(serviceConfig.toPlaybackStateConfig()) { true }
        }
    }
}
