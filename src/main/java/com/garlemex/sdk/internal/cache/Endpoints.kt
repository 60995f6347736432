/*
 * Holds a fixed set of CacheKey values, one per resource path, in a Kotlin object so each key is a
 * single shared instance. Most paths are templates whose %s placeholders, in java.util.Formatter
 * syntax, are filled per request. For example, String.format(ALBUM.path, "42") gives "/album/42".
 * CacheKey is a data class, so keys compare by path: a CacheKey built elsewhere with the same
 * string equals the one here.
 */
package com.garlemex.sdk.internal.cache

internal object Endpoints {
    val EMPTY = CacheKey("")

    // Albums
    val ALBUM = CacheKey("/album/%s")

    // Playlists
    val PLAYLIST = CacheKey("/playlist/%s")
    /**
     * The placeholder comes before the /tracks suffix, so formatting with "7" gives
     * "/playlist/7/tracks".
     */
    val PLAYLIST_TRACKS = CacheKey("/playlist/%s/tracks")
    val ALBUM_TRACKS = CacheKey("/album/%s/tracks")

    // Artists
    val ARTIST = CacheKey("/artist/%s")
    /**
     * The artist keys from here down share the /artist/%s prefix and each takes exactly one
     * argument.
     */
    val ARTIST_ALBUMS = CacheKey("/artist/%s/albums")
    val ARTIST_RELATED = CacheKey("/artist/%s/related")
    val ARTIST_PLAYLISTS = CacheKey("/artist/%s/playlists")
    val ARTIST_TOP_TRACKS = CacheKey("/artist/%s/toptracks")
    val ARTIST_DISCOGRAPHY = CacheKey("/artist/%s/discography")
    val ARTIST_ESSENTIALS = CacheKey("/artist/%s/essentials")
    /**
     * This suffix uses an underscore, unlike the camelCase mostPopularRelease below. Keys compare
     * as exact strings, so the spelling matters.
     */
    val ARTIST_NON_OFFICIAL_DISCOGRAPHY = CacheKey("/artist/%s/discography_non_official")
    val ARTIST_FEATURED_IN = CacheKey("/artist/%s/featuredin")
    val ARTIST_MOST_POPULAR_RELEASE = CacheKey("/artist/%s/mostPopularRelease")
    val ARTIST_HIGHLIGHT = CacheKey("/artist/%s/highlight")
    val ARTIST_CONCERTS = CacheKey("/artist/%s/concerts")
    val ARTIST_BIOGRAPHY = CacheKey("/artist/%s/biography")

    // Concerts
    val CONCERT = CacheKey("/concert/%s")
    val CONCERT_LINEUP = CacheKey("/concert/%s/lineup")

    // Tracks
    val TRACK = CacheKey("/track/%s")
    /**
     * The plural /tracks/%s differs from TRACK only by the s, so the same argument produces two
     * distinct keys.
     */
    val TRACKS = CacheKey("/tracks/%s")
    @JvmField
    val TRACK_CONTRIBUTORS = CacheKey("/track/%s/contributors")

    // Users
    val USER = CacheKey("/user/%s")

    // Genres
    val GENRE = CacheKey("/genre/%s")
    /**
     * Has no placeholder, so the path is used as is. Formatting it with arguments leaves it
     * unchanged, because String.format ignores extra arguments.
     */
    val GENRE_LIST = CacheKey("/genre")

    // Podcasts
    val PODCAST_GENRE_LIST = CacheKey("/podcasts_genre")
    val GENRE_PODCASTS = CacheKey("/genre/%s/podcasts")
    val PODCAST = CacheKey("/podcast/%s")
    val PODCAST_EPISODES = CacheKey("/podcast/%s/episodes")

    // Episodes
    val EPISODE = CacheKey("/episode/%s")
    val EPISODES = CacheKey("/episodes/%s")

    // Lyrics
    val LYRICS = CacheKey("/lyrics/%s")

    // Radios
    val RADIO = CacheKey("/radio/%s")
    val RADIO_GENRE = CacheKey("/radio/%s/genre")

    // Notifications
    val NOTIFICATION = CacheKey("/notification/%s")

    // Dynamic pages
    val USER_DYNAMIC_PAGE = CacheKey("/user/%s/dynamic_page/%s")

    // Editorial
    val EDITORIAL_RELEASES = CacheKey("/editorial/%s/releases")

    // Charts
    val CHART_ALBUMS = CacheKey("/chart/%s/albums")
    val CHART_PLAYLISTS = CacheKey("/chart/%s/playlists")
    val CHART_TRACKS = CacheKey("/chart/%s/tracks")
    val CHART_ARTISTS = CacheKey("/chart/%s/artists")

    // Search
    val SUGGEST = CacheKey("/suggest/%s")
    /**
     * A fixed path that takes no user argument.
     */
    val SEARCH_HISTORY = CacheKey("/search_history")
    val SEARCH_ALBUMS = CacheKey("/search/albums/%s")
    val SEARCH_ARTISTS = CacheKey("/search/artists/%s")
    val SEARCH_PLAYLISTS = CacheKey("/search/playlists/%s")
    val SEARCH_TRACKS = CacheKey("/search/tracks/%s")
    val SEARCH_PODCASTS = CacheKey("/search/podcasts/%s")
    val SEARCH_RADIOS = CacheKey("/search/radios/%s")
    val SEARCH_USERS = CacheKey("/search/users/%s")
    val SEARCH_CITIES = CacheKey("/search/cities/%s")
    val SEARCH_LIVESTREAMINGS = CacheKey("/search/livestreamings/%s")
    val SEARCH_LYRICS = CacheKey("/search/lyrics/%s")
    /**
     * A camelCase path with no placeholder, unlike the other search keys, which all sit under
     * /search/ and take one argument.
     */
    val SEARCH_CHANNELS = CacheKey("/searchChannels")
    val SEARCH_FLOW_CONFIGS = CacheKey("/search/flowconfigs/%s")

    // Trending searches
    val TRENDING_SEARCHES = CacheKey("/trending_searches")

    // User content
    val USER_FAV_PLAYLISTS = CacheKey("/user/%s/fav_playlists")
    val USER_PLAYLISTS = CacheKey("/user/%s/playlists")
    val USER_ARTISTS = CacheKey("/user/%s/artists")
    val USER_ALBUMS = CacheKey("/user/%s/albums")
    val USER_PODCASTS = CacheKey("/user/%s/podcasts")
    val USER_TRACKS = CacheKey("/user/%s/tracks")
    val USER_PERSONAL_SONGS = CacheKey("/user/%s/personal_songs")
    val USER_HISTORY = CacheKey("/user/%s/history")
    val USER_TOP_TRACKS = CacheKey("/user/%s/toptracks")
    val USER_TOP_ALBUMS = CacheKey("/user/%s/topalbums")
    val USER_TOP_PLAYLISTS = CacheKey("/user/%s/topplaylists")
    val USER_TOP_ARTISTS = CacheKey("/user/%s/topartists")
    val USER_FOLLOWERS = CacheKey("/user/%s/followers")
    val USER_FOLLOWINGS = CacheKey("/user/%s/followings")
    val USER_FRIENDS = CacheKey("/user/%s/friends")
    val USER_RADIOS = CacheKey("/user/%s/radios")
    val USER_TOP_RADIOS = CacheKey("/user/%s/top_radios")
    val USER_LAST_ALBUMS = CacheKey("/user/%s/last_albums")
    val USER_LAST_PLAYLISTS = CacheKey("/user/%s/last_playlists")
    val USER_LAST_FAV_PLAYLISTS = CacheKey("/user/%s/last_fav_playlists")
    /**
     * Two placeholders, filled in order: the user segment first, then the radio segment.
     * String.format given only one argument throws MissingFormatArgumentException.
     */
    val USER_RADIO_TRACKS = CacheKey("/user/%s/radio/%s/tracks")
    val USER_RADIO_ARTISTS = CacheKey("/user/%s/radio/%s/artists")
    val USER_NOTIFICATIONS = CacheKey("/user/%s/notifications")
    val USER_RECENTLY_PLAYED = CacheKey("/user/%s/recentlyplayed")

    // User onboarding
    val USER_ONBOARDING_CHANNELS = CacheKey("/user/%s/onboarding_channels")
    val USER_ONBOARDING_CHANNEL_ARTISTS = CacheKey("/user/%s/onboarding_channels/%s/artists")
    val USER_ONBOARDING_REONBOARD_STEP = CacheKey("/user/%s/onboarding_reonboard_step")

    // Smart tracklists
    val USER_SMART_TRACKLIST = CacheKey("/user/%s/smarttracklist")
    /**
     * The two arguments are joined by an underscore inside one path segment; "5" and "9" give
     * "/smarttracklist/5_9/tracks".
     */
    val SMART_TRACKLIST_TRACKS = CacheKey("/smarttracklist/%s_%s/tracks")
    val SMART_TRACKLIST_ARTISTS = CacheKey("/smarttracklist/%s_%s/artists")
    val SMART_TRACKLIST_DATA = CacheKey("/smarttracklist/%s_%s/data")
    /**
     * Takes a single argument. Passing the same pair as the keys above keeps only the first,
     * giving "/smarttracklist/5/page".
     */
    val SMART_TRACKLIST_PAGE = CacheKey("/smarttracklist/%s/page")

    // Family profiles
    val FAMILY_PROFILES = CacheKey("/familyProfiles")

    // Recommendations
    val USER_RECOMMENDED_RADIOS = CacheKey("/user/%s/recommended_radios")

    // Live events
    val LIVESTREAM = CacheKey("/livestream/%s")
    /**
     * Both placeholders follow the fixed charts segment; "a" and "b" give
     * "/livestream/charts/a_b".
     */
    val LIVESTREAM_CHARTS = CacheKey("/livestream/charts/%s_%s")
    val USER_SHUFFLE_MYMUSIC = CacheKey("/user/%s/shuffle_mymusic")
    val USER_DISLIKE = CacheKey("/user/%s/dislike/%s")
    val LIVE_EVENT = CacheKey("/live_event/%s")
    /**
     * The plural live_events segment keeps this key distinct from LIVE_EVENT for the same
     * argument.
     */
    val LIVE_EVENTS = CacheKey("/live_events/%s")

    // Additional endpoints
    val FLOW_CONFIGURATION = CacheKey("/flow_configuration/%s")
    val CITIES = CacheKey("/cities/%s")
}
