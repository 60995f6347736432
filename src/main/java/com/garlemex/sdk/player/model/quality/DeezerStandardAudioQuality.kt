/*
 * Singleton option for the standard tier of audio quality.
 */
package com.garlemex.sdk.player.model.quality

object DeezerStandardAudioQuality : DeezerAudioQuality
