/*
 * Negates each value before passing it to the wrapped collector; the cast throws for non-Boolean
 * values.
 */
package de.elletec.plus.ui.common.music.artistdetails

import kotlinx.coroutines.flow.FlowCollector

class MusicArtistDetailsViewModelFavoritesActionHandlerCollector<T>(private val
  collector:FlowCollector<Boolean>): FlowCollector<T> {
  override suspend fun emit(value: T) {
    collector.emit(!(value as Boolean))
  }
}
