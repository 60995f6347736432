/*
 * Turns every FavoriteChange received from upstream into its isFavorite Boolean and emits it; a
 * value of any other type fails the cast.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.FavoriteChange
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap6Collector<T>(
  private val collector: FlowCollector<Boolean>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    val favoriteChange = value as FavoriteChange
    val isFavorite = favoriteChange.isFavorite
    collector.emit(isFavorite)
  }
}
