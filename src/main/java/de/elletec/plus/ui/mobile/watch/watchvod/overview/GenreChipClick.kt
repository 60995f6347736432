/*
 * Wraps a genre callback as a no-argument function bound to one genre.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

private class GenreChipClick(
  private val onGenreClick: (OverviewGenre) -> Unit,
  private val genre: OverviewGenre,
) : () -> Unit {
  override fun invoke() = onGenreClick(genre)
}
