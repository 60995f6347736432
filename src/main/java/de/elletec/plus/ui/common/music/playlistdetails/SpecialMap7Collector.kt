/*
 * Unwraps each value as LoadEvent.Success and emits its MusicUser data, so upstream may send only
 * Success events.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicUser
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap7Collector<T>(
  private val collector: FlowCollector<MusicUser>,
) : FlowCollector<T> {
  public override suspend fun emit(value: T) {
    // The type argument is erased at runtime, so only the Success class is checked, not MusicUser.
    @Suppress("UNCHECKED_CAST")
    val success = value as LoadEvent.Success<MusicUser>
    val musicUser = success.data
    collector.emit(musicUser)
  }
}
