/*
 * Maps each upstream value, which must be a Playlist or the cast throws, to its isFavorite flag
 * and forwards that Boolean downstream.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.Playlist
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap4Collector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    val playlist = value as Playlist
    val isFavorite = playlist.isFavorite
    collector.emit(isFavorite)
  }
}
