package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

// Maps every value of the upstream flow to its negation
class MusicArtistDetailsViewModelFavoritesActionHandlerFlow(private val flow:Flow<Boolean>):
  Flow<Boolean> {
  /**
   * Each call to collect starts a new collection of the upstream flow; collectors share nothing.
   */
  override suspend fun collect(collector: FlowCollector<Boolean>) = flow.collect(
    MusicArtistDetailsViewModelFavoritesActionHandlerCollector<Boolean>(collector))
}
