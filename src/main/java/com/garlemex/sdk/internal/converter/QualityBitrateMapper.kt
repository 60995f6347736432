/*
 * Returns a fixed integer for each public audio quality level: 2 for standard, 4 for high and 8
 * for lossless.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.player.model.quality.DeezerAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerHighAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerLosslessAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerStandardAudioQuality

/**
 * Converter class that converts a [DeezerAudioQuality] into an [Int] bitrate.
 */
internal class QualityBitrateMapper : Function1<DeezerAudioQuality, Int> {

    override fun invoke(p1: DeezerAudioQuality): Int {
        return toBitrate(p1)
    }

    /**
     * Any other DeezerAudioQuality implementation falls to else and is treated like standard
     * quality, returning 2 instead of throwing.
     */
    fun toBitrate(quality: DeezerAudioQuality): Int = when (quality) {
        is DeezerStandardAudioQuality -> 2
        is DeezerHighAudioQuality -> 4
        is DeezerLosslessAudioQuality -> 8
        else -> 2
    }
}
