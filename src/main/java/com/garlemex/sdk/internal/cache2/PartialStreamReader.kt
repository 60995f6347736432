package com.garlemex.sdk.internal.cache2

import java.io.InputStream

class PartialStreamReader : (InputStream, ByteArray, Int) -> Int {

    /**
     * Reads a chunk of data into the specified buffer.
     *
     * @param inputStream the input stream to read from
     * @param buffer the buffer to read the data into
     * @param length the number of bytes to read
     *
     * @return the number of bytes read
     */
    fun readChunk(inputStream: InputStream, buffer: ByteArray, length: Int): Int {
        var offset = 0
        // read may return fewer bytes than asked, so it is called repeatedly until offset reaches
        // length or the stream ends.
        while (offset < length) {
            val size = inputStream.read(buffer, offset, length - offset)
            if (size < 0) break
            offset += size
        }

        // The result falls short of length only when the stream ends before offset reaches
        // it.
        return offset
    }

    override operator fun invoke(inputStream: InputStream, buffer: ByteArray, length: Int): Int {
        return readChunk(inputStream, buffer, length)
    }
}
