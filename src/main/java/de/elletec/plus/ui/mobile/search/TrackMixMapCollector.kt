/*
 * Maps each track mix to one flat track list before emitting it downstream.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackMix

import kotlinx.coroutines.flow.FlowCollector

public class TrackMixMapCollector(
  private val collector: FlowCollector<List<Track>>,
) : FlowCollector<TrackMix> {
  public override suspend fun emit(value: TrackMix): Unit {
    // A null current track is left out; otherwise it comes first and the related tracks follow,
    // and distinct keeps only the first copy of each, so current A with related [B, A] gives [A,
    // B].
    val tracks = (listOfNotNull(value.currentTrack) + value.relatedTracks).distinct()
    collector.emit(tracks)
  }
}
