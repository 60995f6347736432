package com.garlemex.sdk.internal.domain.media

/**
 * The encodings a track can be delivered in, as FormatListMapper reads them from the estimated sizes.
 */
internal enum class AudioFormat {
    FLAC,
    MP3_320,
    MP3_128,
    MP3_MISC,
}
