/*
 * Reports content as refreshing while any of four loads runs (artist, top tracks, related artists
 * or albums); false only when all four flags are false.
 */
package de.elletec.plus.ui.common.music.artistdetails

internal class MusicArtistDetailsViewModelIsRefreshingContent : suspend (Boolean, Boolean,
    Boolean, Boolean) -> Boolean {
  public fun createAndInvoke(isArtistLoading: Boolean, isTopTracksLoading: Boolean,
      isRelatedArtistsLoading: Boolean, isAlbumsLoading: Boolean): Boolean {
    return isArtistLoading || isTopTracksLoading || isRelatedArtistsLoading || isAlbumsLoading
  }

  override suspend fun invoke(p1: Boolean, p2: Boolean, p3: Boolean, p4: Boolean): Boolean =
    createAndInvoke(p1, p2, p3, p4)

}
