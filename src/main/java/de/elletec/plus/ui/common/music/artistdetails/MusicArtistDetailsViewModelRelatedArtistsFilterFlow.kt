package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Passes on only the true values of the upstream flow
class MusicArtistDetailsViewModelRelatedArtistsFilterFlow(private val flow:Flow<Boolean>):
  Flow<Boolean> {
  /**
   * Each collect starts a new upstream collection; an upstream of only false values emits nothing.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(
    MusicArtistDetailsViewModelRelatedArtistsFilterCollector<Boolean>(collector))
}
