/*
 * Gives each watch filter constant its lowercase string value.
 */
package de.elletec.plus.entities.favorites

enum class WatchFavoriteFilter(val value: String) {
    ALL(value = "all"),
    FORMAT(value = "format"),
    MOVIE(value = "movie")
}
