/*
 * Holds one snapshot of artists, genres, loading and error status, favorites count and pick limit,
 * plus a flag for showing the genre bar.
 */
package de.elletec.plus.ui.mobile.music.selectartist

import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.onboarding.Genre
import de.elletec.plus.utils.core.loading.error.AppError

data class SelectArtistUiStateEvent(
  val artists: List<Artist>,
  val genres: List<Genre>,
  val isLoading: Boolean,
  val showGenreBar: Boolean,
  val sizeOfFavorites: Int,
  val error: AppError?,
  val maxArtistToPick: Int,
)
