package de.elletec.plus.entities.common

/**
 * Represents a content type entry.
 *
 * @property value  The key to define the enum.
 */
enum class ContentType(val value: String) {
    /**
     * Each value is the key for its entry. Watch types added here must also be listed in
     * isWatchType.
     */
    MOVIE("movie"),

    PODCAST ("podcast"),
    PODCAST_EPISODE ("podcast_episode"),

    WATCH_FORMAT("watch_format"),
    WATCH_EPISODE("watch_episode"),
    TV_SEASON("tv_season"),

    RADIO("radio"),

    MUSIC("music"),
    AUDIOBOOK("audiobook"),
    LIVE_EVENT("live_event"),
    STATION("station"),
    FAST_STATION("fast_station"),
    PAGE("page"),


    UNKNOWN("unknown")
}
