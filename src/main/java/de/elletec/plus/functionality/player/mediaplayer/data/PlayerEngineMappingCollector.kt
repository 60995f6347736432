/*
 * Casts each incoming value to MediaPlayerEngine, maps it with toPlayerEngine and emits the result
 * downstream; a value of any other type throws ClassCastException.
 */
package de.elletec.plus.functionality.player.mediaplayer.data

import de.elletec.plus.functionality.player.mediaplayer.data.mapper.toPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.MediaPlayerEngine
import de.elletec.plus.functionality.player.mediaplayer.entities.PlayerEngine
import kotlinx.coroutines.flow.FlowCollector

class PlayerEngineMappingCollector<in T>(private val collector: FlowCollector<PlayerEngine>) : FlowCollector<T> {

    override suspend fun emit(value: T) {
        collector.emit((value as MediaPlayerEngine).toPlayerEngine())
    }
}
