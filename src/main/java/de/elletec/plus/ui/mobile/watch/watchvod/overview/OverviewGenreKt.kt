/*
 * Unwraps an OverviewGenre to its Genre, or to null for Default; the when has to cover every
 * subclass of the sealed class.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import de.elletec.plus.functionality.watch.watchvod.entities.overview.Genre

fun OverviewGenre.toGenre(): Genre? =
    when (this) {
        is OverviewGenre.Default -> null
        is OverviewGenre.Genre -> genre
    }
