package com.garlemex.sdk.internal.logging.content

/**
 * Content part of a playback error log: the content id and its kind.
 */
data class ContentItem(
    val id: String,
    val type: ItemType
)

enum class ItemType {
    CHAPTER,
    EXTERNAL,
    LIVE,
    LIVE_STREAM,
    SONG,
    TALK,
    UNDEFINED,
}
