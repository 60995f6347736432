/*
 * Turns a flow of track mixes into a flow of track lists by collecting the upstream through
 * TrackMixMapCollector on each collect call.
 */
package de.elletec.plus.ui.mobile.search

import de.elletec.plus.functionality.music.entities.Track
import de.elletec.plus.functionality.music.entities.TrackMix

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

public class TrackMixFlow(
  private val flow: Flow<TrackMix>,
) : Flow<List<Track>> {
  public override suspend fun collect(collector: FlowCollector<List<Track>>): Unit  {
    flow.collect(TrackMixMapCollector(collector))
  }
}
