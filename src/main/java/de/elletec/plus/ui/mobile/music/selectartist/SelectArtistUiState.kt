package de.elletec.plus.ui.mobile.music.selectartist

import androidx.annotation.IntRange
import androidx.annotation.StringRes
import de.elletec.plus.functionality.music.entities.Artist
import de.elletec.plus.functionality.music.entities.onboarding.Genre
import de.elletec.plus.utils.core.loading.error.AppError

/**
 * Initial, Error and FilterError are singletons with no data. Only FilterLoading and Content carry
 * genres and a selected genre. In Content, maxArtistToPick is annotated as zero or more, and
 * userMessage, when set, is a string resource ID rather than text.
 */
sealed interface SelectArtistUiState {

  /**
   * Initial state
   */
  object Initial : SelectArtistUiState

  /**
   * Overall app error state
   */
  object Error : SelectArtistUiState

  /**
   * Filter error
   */
  object FilterError : SelectArtistUiState

  /**
   * State for when only the genre filter is updating.
   *
   * @property genres list of genres
   * @property selectedGenre selectedGenre to be updated
   */
  data class FilterLoading(
    val genres: List<Genre>,
    val selectedGenre: Genre?,
  ) : SelectArtistUiState

  /**
   * [Content] state, both [isLoading] and [error] can go into this state
   *
   * @property isLoading is true if there is still data to be fetched
   * @property genres list of all available genres
   * @property artists list of artists
   * @property selectedArtistsCount number of currently selected artists
   * @property selectedGenre genre that was selected
   * @property error error of this state, if any
   * @property sizeOfFavorites number of favorites
   * @property maxArtistToPick maximum of artist allowed to pick
   */
  data class Content(
    val isLoading: Boolean,
    val genres: List<Genre>,
    val artists: List<Artist>,
    val selectedArtistsCount: Int,
    val selectedGenre: Genre? = null,
    val error: AppError? = null,
    val sizeOfFavorites: Int = 0,
    @IntRange(from = 0)
    val maxArtistToPick: Int,
    @StringRes
    val userMessage: Int? = null,
  ) : SelectArtistUiState
}
