/*
 * Singleton option for the high tier of audio quality.
 */
package com.garlemex.sdk.player.model.quality

object DeezerHighAudioQuality : DeezerAudioQuality
