package com.garlemex.sdk.internal.common.audio

/**
 * The codec ids of the audio formats the media service knows, lowest quality first, with their
 * format names (as CodecMapper maps them: 0 MP3_MISC, 1 MP3_128, 3 MP3_320, 6 AAC_64, 9 FLAC).
 */
internal object BitrateTable {
    private val names: Map<Int, String> =
        linkedMapOf(0 to "MP3_MISC", 6 to "AAC_64", 1 to "MP3_128", 3 to "MP3_320", 9 to "FLAC")

    /** The codec ids in quality order. */
    val bitrates: List<Int> = names.keys.toList()

    /** Throws IllegalArgumentException for a codec id the table does not know. */
    fun checkBitrate(bitrate: Int) {
        require(bitrate in names) { "Unknown bitrate $bitrate" }
    }

    /** The format name of a codec id, as the media service names it. */
    fun formatName(bitrate: Int): String {
        checkBitrate(bitrate)
        return names.getValue(bitrate)
    }

    /** The codec id of a format name, or -1 when the table does not know it. */
    fun indexOf(format: String): Int = names.entries.firstOrNull { it.value == format }?.key ?: -1
}
