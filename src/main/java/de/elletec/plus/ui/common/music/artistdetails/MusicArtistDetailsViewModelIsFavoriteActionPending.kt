/*
 * True when an add to favorites is pending or a favorite update is running; invoke makes it usable
 * as a suspending function.
 */
package de.elletec.plus.ui.common.music.artistdetails

internal class MusicArtistDetailsViewModelIsFavoriteActionPending
    : suspend (Boolean, Boolean) -> Boolean {
  public fun createAndInvoke(isAddToFavoritesPending: Boolean, isUpdatingFavorite: Boolean): Boolean {
    return isAddToFavoritesPending || isUpdatingFavorite
  }

  override suspend fun invoke(p1: Boolean, p2: Boolean): Boolean = createAndInvoke(p1, p2)

}
