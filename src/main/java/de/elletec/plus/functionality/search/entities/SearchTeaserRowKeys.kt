package de.elletec.plus.functionality.search.entities

/**
 * Keys of the search result rows. A row's title key from the server is matched against keyValue;
 * the purpose rows use the server's search purpose names.
 */
enum class SearchTeaserRowKeys(val keyValue: String) {
    AUDIOBOOKS("AUDIOBOOKS"),
    MAGAZINE("MAGAZINE"),
    MAGAZINE_ARTICLE("MAGAZINE__ARTICLE"),
    MAGAZINE_BRAND("MAGAZINE__BRAND"),
    MAGAZINE_ISSUE("MAGAZINE__ISSUE"),
    MUSIC("MUSIC"),
    MUSIC_ALBUM("MUSIC__ALBUM"),
    MUSIC_ARTIST("MUSIC__ARTIST"),
    MUSIC_PLAYLIST("MUSIC__PLAYLIST"),
    MUSIC_RADIO("MUSIC__RADIO"),
    MUSIC_SONG("MUSIC__SONG"),
    PODCAST("PODCAST"),
    PODCAST_EPISODE("PODCAST__EPISODE"),
    PODCAST_FORMAT("PODCAST__FORMAT"),
    WATCH("WATCH"),
    WATCH_LIVE_EVENT("WATCH__LIVE_EVENT"),
    WATCH_LIVE_TV("WATCH__LIVE_TV"),
    WATCH_MOVIE("WATCH__MOVIE"),
    WATCH_TV_SERIES("WATCH__TV_SERIES"),
    WATCH_TV_SHOW("WATCH__TV_SHOW"),
    TOP_HIT("TOP_HIT"),
    RECENT_SEARCHES("RECENT_SEARCHES"),
    TOPIC_WORLD("TOPIC_WORLD"),
    UNKNOWN("UNKNOWN"),
}
