/*
 * Acts as a predicate that accepts only the standard, high and lossless audio qualities, compared
 * by equality with those three objects. Every other quality value is rejected.
 */
package com.garlemex.sdk.internal.c.quality

import com.garlemex.sdk.player.model.quality.DeezerAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerHighAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerLosslessAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerStandardAudioQuality

internal class QualityFilter : (DeezerAudioQuality) -> Boolean {
  override fun invoke(quality: DeezerAudioQuality): Boolean {
    return isKnownQuality(quality)

  }

  private fun isKnownQuality(quality: DeezerAudioQuality) = (
      quality == DeezerStandardAudioQuality ||
          quality == DeezerHighAudioQuality ||
          quality == DeezerLosslessAudioQuality
      )
}
