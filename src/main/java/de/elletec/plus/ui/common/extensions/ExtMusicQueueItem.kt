/*
 * Builds the analytics teaser for an entry of the music queue, tracking a loaded track as a Deezer
 * track rrn within the teaser set the caller passes in.
 */
package de.elletec.plus.ui.common.extensions

import de.elletec.plus.functionality.music.entities.MusicRrnContent
import de.elletec.plus.functionality.music.entities.MusicRrnType
import de.elletec.plus.functionality.music.entities.createRrn
import de.elletec.plus.functionality.music.queue.MusicQueueItem
import de.elletec.plus.functionality.tracking.analytics.entities.MusicTrackableContent
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaser
import de.elletec.plus.functionality.tracking.analytics.entities.TrackableTeaserSet

fun MusicQueueItem.musicQueueItemTeaser(
  teaserSet: TrackableTeaserSet,
  index: Int?,
): TrackableTeaser? {
  // Only loaded queue items produce a teaser. An explicit index overrides the item's own index.
  return when (this) {
    is MusicQueueItem.Loaded -> {
      val track = this.track
      // The track id is used as the teaser title, and the first listed artist is used as the text,
      // falling back to an empty string when the track has no artist.
      TrackableTeaser(
        position = index ?: getIndex(),
        title = track.id,
        text = track.artist.firstOrNull().orEmpty(),
        set = teaserSet,
        content = MusicTrackableContent.Track(rrn = createRrn(MusicRrnContent.DEEZER, MusicRrnType.TRACK, track.id)),
      )
    }

    else -> null
  }
}
