package com.garlemex.sdk.internal.cache2

/**
 * Holds the result of a downloaded chunk, including its actual size
 * and the total length if known.
 *
 * @param chunkLength the number of bytes downloaded
 * @param totalLength the total length of the content, or null if unknown
 */
data class DownloadChunkResult(val chunkLength: Long, val totalLength: Long?)
