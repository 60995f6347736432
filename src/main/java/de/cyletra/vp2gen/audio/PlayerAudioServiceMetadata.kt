/*
 * Hands notification metadata to the service's media session, and does nothing while mediaSession
 * is null.
 */
package de.cyletra.vp2gen.audio

import android.support.v4.media.MediaMetadataCompat

internal fun PlayerAudioService.setNotificationMetadata(metaData: MediaMetadataCompat) {
    mediaSession?.setMetadata(metaData)
}
