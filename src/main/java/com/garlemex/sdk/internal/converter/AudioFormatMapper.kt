/*
 * Translates each domain audio format into its matching audio quality value, one to one. invoke
 * only forwards to map, so the mapper can be passed wherever a plain function is expected.
 */
package com.garlemex.sdk.internal.converter

import com.garlemex.sdk.internal.domain.media.AudioFormat
import com.garlemex.sdk.internal.ca.model.AudioQuality

/**
 * Converts from [AudioFormat] object to [AudioQuality] object.
 */
internal class AudioFormatMapper : Function1<AudioFormat, AudioQuality> {

    override fun invoke(p1: AudioFormat): AudioQuality {
        return map(p1)
    }

    /**
     * The when has no else branch, so a new AudioFormat value stops this from compiling until it
     * gets a case here.
     */
    fun map(audioFormat: AudioFormat): AudioQuality = when (audioFormat) {
        AudioFormat.FLAC -> AudioQuality.FLAC
        AudioFormat.MP3_320 -> AudioQuality.MP3_320
        AudioFormat.MP3_128 -> AudioQuality.MP3_128
        AudioFormat.MP3_MISC -> AudioQuality.MP3_MISC
    }
}
