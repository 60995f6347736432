/*
 * Mirrors the GraphQL enum SearchPurposeLabel, which holds the twenty SearchPurpose raw values
 * plus TOP_HIT and TOPIC_WORLD; each constant stores its raw string and is decoded through
 * fromRawValue.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

/**
 * The label of a search result group (the row keys of SearchTeaserRowKeys); other raw values decode to UNKNOWN__.
 */
enum class SearchPurposeLabel(val rawValue: String) {
    AUDIOBOOKS("AUDIOBOOKS"),
    MAGAZINE("MAGAZINE"),
    MAGAZINE__ARTICLE("MAGAZINE__ARTICLE"),
    MAGAZINE__BRAND("MAGAZINE__BRAND"),
    MAGAZINE__ISSUE("MAGAZINE__ISSUE"),
    MUSIC("MUSIC"),
    MUSIC__ALBUM("MUSIC__ALBUM"),
    MUSIC__ARTIST("MUSIC__ARTIST"),
    MUSIC__PLAYLIST("MUSIC__PLAYLIST"),
    MUSIC__RADIO("MUSIC__RADIO"),
    MUSIC__SONG("MUSIC__SONG"),
    PODCAST("PODCAST"),
    PODCAST__EPISODE("PODCAST__EPISODE"),
    PODCAST__FORMAT("PODCAST__FORMAT"),
    /**
     * TOP_HIT and TOPIC_WORLD exist only in this enum, so SearchPurpose.fromRawValue("TOP_HIT")
     * gives SearchPurpose.UNKNOWN__ when a label is converted by raw string.
     */
    TOP_HIT("TOP_HIT"),
    TOPIC_WORLD("TOPIC_WORLD"),
    WATCH("WATCH"),
    WATCH__LIVE_EVENT("WATCH__LIVE_EVENT"),
    WATCH__LIVE_TV("WATCH__LIVE_TV"),
    WATCH__MOVIE("WATCH__MOVIE"),
    WATCH__TV_SERIES("WATCH__TV_SERIES"),
    WATCH__TV_SHOW("WATCH__TV_SHOW"),
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * The descriptor lists 22 raw values; UNKNOWN__ is not among them.
         */
        val type = EnumType("SearchPurposeLabel", listOf("AUDIOBOOKS", "MAGAZINE", "MAGAZINE__ARTICLE", "MAGAZINE__BRAND", "MAGAZINE__ISSUE", "MUSIC", "MUSIC__ALBUM", "MUSIC__ARTIST", "MUSIC__PLAYLIST", "MUSIC__RADIO", "MUSIC__SONG", "PODCAST", "PODCAST__EPISODE", "PODCAST__FORMAT", "TOP_HIT", "TOPIC_WORLD", "WATCH", "WATCH__LIVE_EVENT", "WATCH__LIVE_TV", "WATCH__MOVIE", "WATCH__TV_SERIES", "WATCH__TV_SHOW"))

        /**
         * Linear scan over all 23 entries: "TOPIC_WORLD" resolves to TOPIC_WORLD, while "TOPIC"
         * resolves to UNKNOWN__.
         */
        fun fromRawValue(rawValue: String): SearchPurposeLabel = entries.find { it.rawValue == rawValue } ?: UNKNOWN__
    }
}
