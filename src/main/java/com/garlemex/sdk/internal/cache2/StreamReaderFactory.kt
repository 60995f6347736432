package com.garlemex.sdk.internal.cache2

import java.io.InputStream

class StreamReaderFactory {

    /**
     * Creates a reader based on [withDelayedChunks] flag:
     * false -> [PartialStreamReader]
     * true -> [FullStreamReader]
     */
    fun createReader(withDelayedChunks: Boolean): (inputStream: InputStream, buffer: ByteArray, length: Int) -> Int {
        // true gives FullStreamReader, which stops at end of stream; false gives
        // PartialStreamReader.
        return if (withDelayedChunks) {
            FullStreamReader()
        } else {
            PartialStreamReader()
        }
    }
}
