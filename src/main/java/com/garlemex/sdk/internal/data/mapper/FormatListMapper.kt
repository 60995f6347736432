/*
 * Reports which audio formats a track offers by checking the estimated size given for each
 * encoding.
 */
package com.garlemex.sdk.internal.data.mapper

import com.garlemex.sdk.internal.encodings.SupportedEncodingsTrackMediaSizes
import com.garlemex.sdk.internal.domain.media.AudioFormat

internal class FormatListMapper : (SupportedEncodingsTrackMediaSizes) -> List<AudioFormat?> {

    /**
     * Only a non-null size above zero is mapped, so a size of 0, a negative size or null gives
     * null.
     */
    private fun <T> Int?.mapIfPositive(mapper: (Int) -> T): T? {
        return this
            ?.takeIf {
                it > 0
            }
            ?.let {
                mapper.invoke(it)
            }
    }

    /**
     * The list always has four entries in the fixed order FLAC, MP3_320, MP3_128, MP3_MISC, with
     * null for each missing format; sizes (0, 5000, null, 12) give [null, MP3_320, null,
     * MP3_MISC].
     */
    override fun invoke(input: SupportedEncodingsTrackMediaSizes): List<AudioFormat?> {
        return listOf(
            input.fLAC.mapIfPositive { AudioFormat.FLAC },
            input.mP3_320.mapIfPositive { AudioFormat.MP3_320 },
            input.mP3_128.mapIfPositive { AudioFormat.MP3_128 },
            input.mP3_MISC.mapIfPositive { AudioFormat.MP3_MISC },
        )
    }
}
