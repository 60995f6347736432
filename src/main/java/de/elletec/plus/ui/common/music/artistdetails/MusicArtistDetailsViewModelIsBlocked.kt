/*
 * Reduces two flags to one: false only when loading and not locally blocked, true in the other
 * three cases.
 */
package de.elletec.plus.ui.common.music.artistdetails

internal class MusicArtistDetailsViewModelIsBlocked
  : suspend (Boolean, Boolean) -> Boolean {
  public fun createAndInvoke(isLocallyBlocked: Boolean, isLoading: Boolean): Boolean {
    return isLocallyBlocked || isLoading.not()
  }

  override suspend fun invoke(p1: Boolean, p2: Boolean): Boolean = createAndInvoke(p1, p2)

}
