/*
 * Forwards only values that cast to true and drops false ones; a non-Boolean value throws at the
 * cast.
 */
package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.FlowCollector

class MusicArtistDetailsViewModelRelatedArtistsFilterCollector<T>(private val
  collector:FlowCollector<T>): FlowCollector<T> {
  override suspend fun emit(value: T) {
    if(value as Boolean) collector.emit(value)
  }
}
