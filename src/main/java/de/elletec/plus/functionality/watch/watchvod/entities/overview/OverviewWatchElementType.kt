/*
 * The kinds of element a watch overview page request can ask for.
 */
package de.elletec.plus.functionality.watch.watchvod.entities.overview

enum class OverviewWatchElementType {
    MOVIE,
    SERIES,
    SHOW,
}
