/*
 * Parses a two-letter quality code back into the public audio quality object, the reverse of the
 * codes that AudioQualityFormatter produces.
 */
package com.garlemex.sdk.internal.quality.codes

import com.garlemex.sdk.player.model.quality.DeezerAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerHighAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerLosslessAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerStandardAudioQuality

/**
 * Helper class that parses a [String] and returns the corresponding [DeezerAudioQuality].
 */
internal class AudioQualityParser : Function1<String, DeezerAudioQuality?> {

    override fun invoke(p1: String): DeezerAudioQuality? {
        return fromCode(p1)
    }

    /**
     * Matching is exact and case-sensitive. Only "sq", "hq" and "lq" are recognised, while "SQ", "
     * hq" or any other text returns null instead of throwing.
     */
    fun fromCode(code: String): DeezerAudioQuality? = when (code) {
        "sq" -> DeezerStandardAudioQuality
        "hq" -> DeezerHighAudioQuality
        "lq" -> DeezerLosslessAudioQuality
        else -> null
    }
}
