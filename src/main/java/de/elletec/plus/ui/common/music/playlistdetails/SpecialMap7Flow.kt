/*
 * Turns a LoadEvent<MusicUser> flow into a MusicUser flow; each collect collects upstream anew and
 * hands every event to SpecialMap7Collector, which emits its Success data.
 */
package de.elletec.plus.ui.common.music.playlistdetails

import de.elletec.plus.functionality.music.entities.MusicUser
import de.elletec.plus.utils.core.loading.LoadEvent
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

internal class SpecialMap7Flow(private val upstream: Flow<LoadEvent<MusicUser>>) :
    Flow<MusicUser> {
  public override suspend fun collect(collector: FlowCollector<MusicUser>) {
    upstream.collect(SpecialMap7Collector<LoadEvent<MusicUser>>(collector))
  }
}
