/*
 * Singleton option for the lossless tier of audio quality.
 */
package com.garlemex.sdk.player.model.quality

object DeezerLosslessAudioQuality : DeezerAudioQuality
