/*
 * Yields the skeleton flag only when there are more than five top tracks, otherwise null. Six
 * tracks pass the flag through; five give null.
 */
package de.elletec.plus.ui.common.music.artistdetails

import de.elletec.plus.functionality.music.entities.Track

internal class MusicArtistDetailsViewModelShowAllTopTracks
    : suspend (List<Track>, Boolean) -> Boolean? {
  public fun createAndInvoke(tracks: List<Track>, showTopTracksSkeleton: Boolean): Boolean? {
    return if (tracks.size > 5) showTopTracksSkeleton else null
    }

  override suspend fun invoke(p1: List<Track>, p2: Boolean): Boolean? = createAndInvoke(p1, p2)

}
