/*
 * Adapts a flow of MediaPlayerEngine values into PlayerEngine values by collecting upstream
 * through PlayerEngineMappingCollector, one mapped value per upstream value, in order.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.FlowCollector

class PlayerEngineMappingFlow(private val upstream: Flow<MediaPlayerEngine>) : Flow<PlayerEngine> {

    override suspend fun collect(collector: FlowCollector<PlayerEngine>) {
        upstream.collect(PlayerEngineMappingCollector(collector))
    }
}
