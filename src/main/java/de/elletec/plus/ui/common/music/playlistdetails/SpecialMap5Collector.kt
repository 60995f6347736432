/*
 * Collector behind SpecialMap5Flow: casts each incoming value to Playlist and emits only its
 * isFavorite flag to the wrapped collector.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap5Collector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    val playlist = value as Playlist
    val isFavorite = playlist.isFavorite
    collector.emit(isFavorite)
  }
}
