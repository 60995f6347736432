/*
 * Translates the SDK's internal audio quality into the audio format enum of the media service
 * request schema, as a function object that can be passed anywhere an (AudioQuality) ->
 * AudioFormat? is expected. The when is an expression with no else branch, so adding an
 * AudioQuality value fails to compile until it gets a branch here.
 */
package com.garlemex.sdk.internal.events.bitrate

import com.garlemex.sdk.internal.ca.model.AudioQuality
import com.garlemex.sdk.internal.subschema.MediaServiceRequestSubSchema

/**
 * Maps each AudioQuality onto the AudioFormat constant of the same name; the MHM1 (360 Reality Audio) qualities
 * onto the MP4_RA formats, an unknown quality onto no format.
 */
class BitrateMapper : (AudioQuality) -> MediaServiceRequestSubSchema.AudioFormat? {
    override fun invoke(quality: AudioQuality): MediaServiceRequestSubSchema.AudioFormat? =
        when (quality) {
            AudioQuality.AAC_64 -> MediaServiceRequestSubSchema.AudioFormat.AAC_64
            AudioQuality.AAC_96 -> MediaServiceRequestSubSchema.AudioFormat.AAC_96
            AudioQuality.FLAC -> MediaServiceRequestSubSchema.AudioFormat.FLAC
            AudioQuality.MP3_MISC -> MediaServiceRequestSubSchema.AudioFormat.MP3_MISC
            AudioQuality.MP3_128 -> MediaServiceRequestSubSchema.AudioFormat.MP3_128
            AudioQuality.MP3_320 -> MediaServiceRequestSubSchema.AudioFormat.MP3_320
            AudioQuality.SBC_256 -> MediaServiceRequestSubSchema.AudioFormat.SBC_256
            AudioQuality.MHM1_RA1 -> MediaServiceRequestSubSchema.AudioFormat.MP4_RA1
            AudioQuality.MHM1_RA2 -> MediaServiceRequestSubSchema.AudioFormat.MP4_RA2
            AudioQuality.MHM1_RA3 -> MediaServiceRequestSubSchema.AudioFormat.MP4_RA3
            // UNKNOWN is the only quality with no format, so callers get null just for it and must
            // handle that case.
            AudioQuality.UNKNOWN -> null
        }
}
