package com.garlemex.sdk.internal.cache2

import java.io.InputStream

class FullStreamReader : (InputStream, ByteArray, Int) -> Int {
    override operator fun invoke(inputStream: InputStream, buffer: ByteArray, length: Int): Int {
        return readChunk(inputStream, buffer, length)
    }

    /**
     * Reads a chunk of data into the specified buffer.
     *
     * @param inputStream the stream from which data is read
     * @param buffer      the buffer into which data is read
     * @param length      the number of bytes to read
     * @return the number of bytes read, less than [length] if the end of the stream has been reached
     */
    fun readChunk(inputStream: InputStream, buffer: ByteArray, length: Int): Int {
        var offset = 0
        // read may fill only part of the request, so it is repeated until length bytes arrive.
        while (offset < length) {
            val size = inputStream.read(buffer, offset, length - offset)
            // A -1 from read marks end of stream, so a short count is returned instead of looping.
            if (size == -1) {
                break
            }

            offset += size
        }

        return offset
    }
}
