/*
 * Describes a media item by its id, an optional encoding and one of four media kinds, through a
 * single sealed variant.
 */
package com.garlemex.sdk.internal.media2

sealed class Media2 {

    enum class MediaType2 {
        TALK,
        SONG,
        EXTERNAL,
        LIVE_STREAM,
    }

    data class Media100(
        val mediaId: String,
        val encoding: String?,
        val mediaType: MediaType2,
    ) : Media2()
}
