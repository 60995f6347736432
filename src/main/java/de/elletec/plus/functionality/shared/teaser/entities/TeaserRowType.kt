/*
 * Lists the kinds a TeaserRow can take; a row built without a type gets DEFAULT.
 */
package de.elletec.plus.functionality.shared.teaser.entities

enum class TeaserRowType {
    DEFAULT,
    CONTINUE_WATCHING,
    CONTINUE_LISTENING,
    SAVED_FAVORITE,
    WATCH_DOWNLOADS,
    LIVE_TV_STATIONS_V2,
    LIVE_EVENTS,
    RECENT_SEARCHES,
    SEARCH_BANNER,
    SUB_NAVIGATION,
    TOPIC_WORLDS,
    HIGHLIGHT_BANNER,
    BRAND_NEW_SEASON_EPISODES
}
