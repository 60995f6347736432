package com.garlemex.sdk.internal.core.records

/**
 * The media item a failed media request was for.
 */
sealed class ContentItemInfo {

    data class ContentItemRecord(
        val id: String,
        val type: ContentType2,
        val token: String? = null,
        val tokenExpire: Long? = null,
    ) : ContentItemInfo()

    enum class ContentType2 {
        Chapter,
        External,
        Live,
        Livestream,
        Song,
        Talk,
        Undefined,
    }
}
