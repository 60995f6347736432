/*
 * Shows the skeleton only while loading with no tracks yet. Once any track arrives, or loading
 * stops, it yields false.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Track

internal class MusicArtistDetailsViewModelShowSkeleton
    : suspend (Boolean, List<Track>) -> Boolean {
  public fun createAndInvoke(isLoading: Boolean, tracks: List<Track>): Boolean {
    return isLoading && tracks.isEmpty()
  }

  override suspend fun invoke(p1: Boolean, p2: List<Track>): Boolean = createAndInvoke(p1, p2)

}
