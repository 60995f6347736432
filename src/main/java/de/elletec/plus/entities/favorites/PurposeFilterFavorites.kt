/*
 * Each constant carries a list of content-type strings, and only ALL carries null.
 */
package de.elletec.plus.entities.favorites

enum class PurposeFilterFavorites(val contentTypes: List<String>?) {
    ALL(null),
    /**
     * Reads WatchFavoriteFilter values, so changing those strings changes this list.
     */
    WATCH(contentTypes = listOf(WatchFavoriteFilter.MOVIE.value, WatchFavoriteFilter.FORMAT.value)),
    PODCAST(contentTypes = listOf(
        "podcast",
        "episode"
    ))
    ,
    EPISODE(contentTypes = listOf("episode",))
}
