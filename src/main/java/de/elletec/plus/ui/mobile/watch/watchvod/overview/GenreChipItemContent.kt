/*
 * Draws one genre chip per lazy-list index, selected when the genre equals selectedGenre, and
 * reports clicks with that chip's genre.
 */
package de.elletec.plus.ui.mobile.watch.watchvod.overview

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable

private class GenreChipItemContent(
  private val genres: List<OverviewGenre>,
  private val selectedGenre: OverviewGenre,
  private val onGenreClick: (OverviewGenre) -> Unit,
) {
  @Composable
  fun LazyItemScope.renderItem(i: Int) {
    // The index must lie within genres, else this throws.
    val genre = genres[i]
    genreChip(
      genreTitle = genreTitle(genre),
      isSelected = genre == selectedGenre,
      onClick = { onGenreClick(genre) },
    )
  }
}
