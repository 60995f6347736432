/*
 * Maps each WatchExploreSubNavigationType to how it is shown: whether it appears on TV or other
 * devices, its icon, a string tag and a title resource. It also picks a decoration color by card
 * position, going forward and then backward through six colors with a period of (6 - 1) * 2 = 10.
 * For example, positions 0 to 9 give indices 0, 1, 2, 3, 4, 5, 4, 3, 2, 1. Position 7 gives 7 % 10
 * = 7, which is mirrored to 10 - 7 = 3. Each when lists every case with no else, so a new type
 * value must be added to all of them before the code compiles.
 */
package de.elletec.plus.ui.common.extensions

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import de.elletec.plus.entities.watch.WatchExploreSubNavigationType
import de.elletec.plus.ui.common.R

/**
 * Decoration colors for the navigation cards.
 */
private val decorationColors = listOf(
    R.color.decorationIndigo,
    R.color.decorationPurple,
    R.color.decorationViolet,
    R.color.decorationMagenta,
    R.color.decorationPink,
    R.color.decorationOrange,
)

/**
 * Returns the decoration color resource for the navigation card at the given [position].
 * The colors are walked forward and then backward, so neighbouring cards always alternate.
 */
@ColorRes
fun getDecorationColor(position: Int) = decorationColors[(position % ((decorationColors.size - 1) * 2)).let { if (it >= decorationColors.size) (decorationColors.size - 1) * 2 - it else it }]

/**
 * Whether this sub navigation is shown on TV ([isTv]) or on other devices.
 */
fun WatchExploreSubNavigationType.isVisibleInNavigation(isTv: Boolean) = if (isTv)
    /**
     * On TV, every type except FastChannels is shown.
     */
    when (this) {
        WatchExploreSubNavigationType.Movies,
        WatchExploreSubNavigationType.Series,
        WatchExploreSubNavigationType.Shows,
        WatchExploreSubNavigationType.LiveTV,
        WatchExploreSubNavigationType.LiveEvents,
        WatchExploreSubNavigationType.TopicWorld,
        WatchExploreSubNavigationType.Sports -> true
        // FastChannels is the only type hidden on TV.
        WatchExploreSubNavigationType.FastChannels -> false
    }
else when (this) {
    // On other devices the set flips: FastChannels is shown and TopicWorld is hidden.
    WatchExploreSubNavigationType.Movies,
    WatchExploreSubNavigationType.Series,
    WatchExploreSubNavigationType.Shows,
    WatchExploreSubNavigationType.LiveTV,
    WatchExploreSubNavigationType.LiveEvents,
    WatchExploreSubNavigationType.FastChannels,
    WatchExploreSubNavigationType.Sports -> true
    WatchExploreSubNavigationType.TopicWorld -> false
}

/**
 * Each type has an outline and a filled drawable, and this picks one. Off TV the filled icon is
 * always used, whatever the focus. On TV the filled icon shows only when focused. For example,
 * Movies on TV unfocused gives ic_movie, and on a phone gives ic_movie_filled.
 */
@DrawableRes
fun WatchExploreSubNavigationType.getIconRes(isTv: Boolean, focused: Boolean) = when (this) {
    // The first element of each pair is the unfocused icon and the second is the focused one; the
    // destructuring below depends on this order.
    WatchExploreSubNavigationType.FastChannels -> Pair(R.drawable.ic_tv_retro, R.drawable.ic_tv_retro_filled)
    WatchExploreSubNavigationType.LiveEvents -> Pair(R.drawable.ic_live_events, R.drawable.ic_live_events_filled)
    WatchExploreSubNavigationType.LiveTV -> Pair(R.drawable.ic_live_tv, R.drawable.ic_live_tv_filled)
    WatchExploreSubNavigationType.Movies -> Pair(R.drawable.ic_movie, R.drawable.ic_movie_filled)
    WatchExploreSubNavigationType.Series -> Pair(R.drawable.ic_series, R.drawable.ic_series_filled)
    WatchExploreSubNavigationType.Shows -> Pair(R.drawable.ic_lyrics, R.drawable.ic_lyrics_filled)
    WatchExploreSubNavigationType.TopicWorld -> Pair(R.drawable.ic_languages, R.drawable.ic_languages_filled)
    WatchExploreSubNavigationType.Sports -> Pair(R.drawable.ic_sports_football, R.drawable.ic_sports_football_filled)
}.let { (unfocusedId, focusedId) ->
    if (!isTv || focused)
        // This branch covers every non-TV call as well as focused TV items.
        focusedId
    else
        unfocusedId
}

/**
 * Gets an identifier representing a WatchSubNavigation.
 */
fun WatchExploreSubNavigationType.getNavigationTag(): String {
    // Labels are lowercase with no separators, and all eight differ, so each type gets its own
    // tag.
    val simpleLabel = when (this) {
        WatchExploreSubNavigationType.TopicWorld -> "topicworld"
        WatchExploreSubNavigationType.Movies -> "movies"
        WatchExploreSubNavigationType.LiveEvents -> "liveevents"
        WatchExploreSubNavigationType.LiveTV -> "livetv"
        WatchExploreSubNavigationType.Series -> "series"
        WatchExploreSubNavigationType.Shows -> "shows"
        WatchExploreSubNavigationType.FastChannels -> "fastchannels"
        WatchExploreSubNavigationType.Sports -> "sports"
    }
    // For example, LiveTV gives "watch:navigation:livetv".
    return "watch:navigation:$simpleLabel"
}

/**
 * Returns the title string resource for all different types of navigation items.
 */
val WatchExploreSubNavigationType.titleRes: Int
    get() = when (this) {
        // Each type maps to its own title string resource.
        WatchExploreSubNavigationType.TopicWorld -> R.string.watch_sub_navigation_topic_world_title
        WatchExploreSubNavigationType.Movies -> R.string.watch_sub_navigation_movies_title
        WatchExploreSubNavigationType.LiveEvents -> R.string.watch_sub_navigation_live_events_title
        WatchExploreSubNavigationType.LiveTV -> R.string.watch_sub_navigation_live_tv_title
        WatchExploreSubNavigationType.Series -> R.string.watch_sub_navigation_series_title
        WatchExploreSubNavigationType.Shows -> R.string.watch_sub_navigation_shows_title
        WatchExploreSubNavigationType.FastChannels -> R.string.watch_sub_navigation_fast_channels_title
        WatchExploreSubNavigationType.Sports -> R.string.watch_sub_navigation_sports_title
    }
