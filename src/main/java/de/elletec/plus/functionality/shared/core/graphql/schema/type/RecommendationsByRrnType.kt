/*
 * Mirrors the GraphQL enum RecommendationsByRrnType: the companion holds the schema type with its
 * 28 names, and fromRawValue turns a server string into a constant, falling back to UNKNOWN__.
 */
package de.elletec.plus.functionality.shared.core.graphql.schema.type

import com.apollographql.apollo3.api.EnumType

enum class RecommendationsByRrnType(val rawValue: String) {
    ARD_PODCASTS("ARD_PODCASTS"),
    AUDIOBOOKS_DEEZER_X_PRHDAV("AUDIOBOOKS_DEEZER_X_PRHDAV"),
    AUDIOBOOKS_X_PODCAST("AUDIOBOOKS_X_PODCAST"),
    CF_ITEM("CF_ITEM"),
    CF_ITEM_CONTEXT("CF_ITEM_CONTEXT"),
    CF_ITEM_PODCAST_X_AUDIOBOOKS_DZR("CF_ITEM_PODCAST_X_AUDIOBOOKS_DZR"),
    CF_ITEM_WATCH_X_AUDIOBOOKS_DZR("CF_ITEM_WATCH_X_AUDIOBOOKS_DZR"),
    CF_ITEM_WATCH_X_PODCAST("CF_ITEM_WATCH_X_PODCAST"),
    CF_USER("CF_USER"),
    CF_USER_CONTEXT("CF_USER_CONTEXT"),
    CONTENT("CONTENT"),
    CONTINUE("CONTINUE"),
    CROSSDOMAIN("CROSSDOMAIN"),
    DEEZER("DEEZER"),
    EDITORS("EDITORS"),
    FAVORITE("FAVORITE"),
    GENRE("GENRE"),
    GENRE_LABEL("GENRE_LABEL"),
    HIGHLIGHTS("HIGHLIGHTS"),
    LIVE_EVENT("LIVE_EVENT"),
    PODCAST2TV("PODCAST2TV"),
    PODCAST_X_AUDIOBOOKS_PRHDAV("PODCAST_X_AUDIOBOOKS_PRHDAV"),
    POPULARITY("POPULARITY"),
    ROUTINES("ROUTINES"),
    TRENDING("TRENDING"),
    TV_CHANNEL("TV_CHANNEL"),
    WATCH_X_AUDIOBOOKS_DZR("WATCH_X_AUDIOBOOKS_DZR"),
    WATCH_X_AUDIOBOOKS_PRHDAV("WATCH_X_AUDIOBOOKS_PRHDAV"),
    /**
     * Not part of the schema list; returned for any string that no other constant matches, and
     * also for the literal "UNKNOWN__".
     */
    UNKNOWN__("UNKNOWN__");

    companion object {
        /**
         * Must list the same strings as the constants' rawValues; a constant missing here is
         * absent from the schema type, and a listed string with no constant decodes to UNKNOWN__.
         */
        val type = EnumType("RecommendationsByRrnType", listOf("ARD_PODCASTS", "AUDIOBOOKS_DEEZER_X_PRHDAV", "AUDIOBOOKS_X_PODCAST", "CF_ITEM", "CF_ITEM_CONTEXT", "CF_ITEM_PODCAST_X_AUDIOBOOKS_DZR", "CF_ITEM_WATCH_X_AUDIOBOOKS_DZR", "CF_ITEM_WATCH_X_PODCAST", "CF_USER", "CF_USER_CONTEXT", "CONTENT", "CONTINUE", "CROSSDOMAIN", "DEEZER", "EDITORS", "FAVORITE", "GENRE", "GENRE_LABEL", "HIGHLIGHTS", "LIVE_EVENT", "PODCAST2TV", "PODCAST_X_AUDIOBOOKS_PRHDAV", "POPULARITY", "ROUTINES", "TRENDING", "TV_CHANNEL", "WATCH_X_AUDIOBOOKS_DZR", "WATCH_X_AUDIOBOOKS_PRHDAV"))

        fun fromRawValue(rawValue: String): RecommendationsByRrnType {
            // Equality, not prefix matching: "CF_ITEM" stops at the fourth constant and never
            // yields CF_ITEM_CONTEXT.
            return values().find { it.rawValue == rawValue } ?: UNKNOWN__
        }
    }

}
