/*
 * Declares a suspending hook that loads a bitmap for a given video config, or returns null.
 */
package de.cyletra.vp2gen.audio

import android.graphics.Bitmap

import de.cyletra.vp2gen.model.meta.VideoConfig

interface PlayerAudioImageCallback {

    suspend fun retrieveImage(videoConfig: VideoConfig): Bitmap?

}
