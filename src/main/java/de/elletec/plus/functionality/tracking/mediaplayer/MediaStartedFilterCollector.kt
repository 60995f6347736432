/*
 * Forwards every engine value except CAST and NONE, so the downstream collector sees only the
 * remaining engines.
 */
package de.elletec.plus.functionality.tracking.mediaplayer

import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlinx.coroutines.flow.FlowCollector

internal class MediaStartedFilterCollector(private val collector: FlowCollector<PlayerEngine>) :
    FlowCollector<PlayerEngine> {
    override suspend fun emit(value: PlayerEngine) {
        if (value != PlayerEngine.CAST && value != PlayerEngine.NONE) { collector.emit(value) }
    }
}
