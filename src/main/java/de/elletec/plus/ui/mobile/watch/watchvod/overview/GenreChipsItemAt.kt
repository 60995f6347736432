/*
 * Maps a list position to the transformed genre at that index; out-of-range positions throw.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

internal class GenreChipsItemAt(
  private val transform: (OverviewGenre) -> Any?,
  private val items: List<OverviewGenre>,
) : (Int) -> Any? {
  override fun invoke(position: Int): Any? = transform(items[position])
}
