/*
 * Looks up the genre at a position and returns transform's result for it; bad indexes throw.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

private class GenreChipsItemAtWithList(
  private val transform: (OverviewGenre) -> Any?,
  private val items: List<OverviewGenre>,
) : (Int) -> Any? {
  override fun invoke(position: Int): Any? = transform(items[position])
}
