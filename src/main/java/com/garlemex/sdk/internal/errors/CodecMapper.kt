/*
 * Translates between integer codec ids and AudioQuality values in both directions, logging under
 * the "Encoding" tag instead of throwing when a value has no case.
 */
package com.garlemex.sdk.internal.errors

import android.util.Log
import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.ca.model.AudioQuality.AAC_64
import com.garlemex.sdk.internal.ca.model.AudioQuality.FLAC
import com.garlemex.sdk.internal.ca.model.AudioQuality.MP3_128
import com.garlemex.sdk.internal.ca.model.AudioQuality.MP3_320
import com.garlemex.sdk.internal.ca.model.AudioQuality.MP3_MISC

internal object CodecMapper {

    /**
     * Maps a codec id to an audio quality.
     */
    fun fromCodecId(id : Int) : AudioQuality {
        // Codec ids without a case fall back to MP3_MISC.
        return when (id) {
            // Id 0 and unhandled ids share MP3_MISC, so unknown ids are lost on a round trip:
            // fromCodecId(2) gives MP3_MISC, which toCodecId maps to 0.
            0 -> MP3_MISC
            1 -> MP3_128
            3 -> MP3_320
            6 -> AAC_64
            9 -> FLAC
            else -> {
                Log.e("Encoding", "$id not handled")
                MP3_MISC // does not fail
            }
        }
    }

    /**
     * Reverses fromCodecId for the five listed qualities; any other quality is logged and yields
     * -1, which fromCodecId would read back as MP3_MISC.
     */
    fun toCodecId(quality : AudioQuality) : Int {
        return when (quality) {
            FLAC -> 9
            MP3_320 -> 3
            MP3_128 -> 1
            MP3_MISC -> 0
            AAC_64 -> 6
            else -> {
                Log.e("Encoding", "${quality.name} not handled")
                - 1
            }
        }
    }
}
