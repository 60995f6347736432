package com.garlemex.sdk.internal.quality.codes

import com.garlemex.sdk.player.model.quality.DeezerAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerHighAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerLosslessAudioQuality
import com.garlemex.sdk.player.model.quality.DeezerStandardAudioQuality

/**
 * Converter class that converts a [DeezerAudioQuality] into a [String] code usable for
 * offline and url purposes.
 */
internal class AudioQualityFormatter : Function1<DeezerAudioQuality?, String?> {

    /**
     * Returns null when no code applies.
     */
    override fun invoke(p1: DeezerAudioQuality?): String? {
        return toCode(p1)
    }

    /**
     * A null quality or an unlisted subtype gives null. The codes must stay in step with
     * AudioQualityParser.fromCode.
     */
    fun toCode(quality: DeezerAudioQuality?): String? = when (quality) {
        is DeezerStandardAudioQuality -> "sq"
        is DeezerHighAudioQuality -> "hq"
        is DeezerLosslessAudioQuality -> "lq"
        else -> null
    }
}
