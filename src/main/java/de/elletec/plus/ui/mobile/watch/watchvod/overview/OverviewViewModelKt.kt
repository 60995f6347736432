/*
 * Turns an optional genre list into genre filter items that always start with the Default entry.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.functionality.watch.watchvod.entities.overview.Genre

internal fun buildGenreList(list: List<Genre>?) = mapToGenreItems(list)

private fun mapToGenreItems(list: List<Genre>?): List<OverviewGenre> {
    val defaultGenre = OverviewGenre.Default
    val genreItems = list?.map { OverviewGenre.Genre(it) }
    // A null or empty list yields only [Default]; two genres yield three items, with Default
    // first.
    return listOf(defaultGenre) + (genreItems ?: emptyList())
}
